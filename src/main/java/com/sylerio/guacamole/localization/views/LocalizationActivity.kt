/*
 * Shows one line of text naming the station the brand plays locally. The text is refreshed on the
 * main thread whenever the localization model emits a present station. The subscription lives from
 * onCreate to onDestroy.
 */
package com.sylerio.guacamole.localization.views

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/** The location of a brand (the "brand" extra): the station it plays where the listener is. */
class LocalizationActivity : AppCompatActivity() {
    private val localizationModel: ILocalizationModel by inject()
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        setContentView(text)
        // The launching intent must carry a Brand under "brand". Without it, the cast fails and
        // onCreate throws.
        val brand = intent.getSerializableExtra("brand") as Brand
        // Empty optionals are dropped, so the text stays blank until a station is known. The empty
        // error handler swallows failures, and the text then keeps its last value.
        subscription = localizationModel.getLocalizedStationObservable(brand)
            .filter { it.isPresent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ text.text = getString(R.string.localized_station, it.get().name) }, { })
    }

    override fun onDestroy() {
        // Disposing stops further emissions from writing to the destroyed activity's view.
        subscription?.dispose()
        super.onDestroy()
    }
}
