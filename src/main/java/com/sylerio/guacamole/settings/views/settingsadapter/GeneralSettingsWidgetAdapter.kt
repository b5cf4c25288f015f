/*
 * Holds the state of the single general-settings row and pushes it into its view holder. The
 * IGeneralSettingsView setters store each value in a BehaviorSubject. Each bound holder subscribes
 * to these subjects, so it gets the latest value at once and any later ones. Each holder's
 * subscriptions are kept in a map keyed by the holder's hash code. onDestroy disposes the
 * subscriptions of every holder.
 */
package com.sylerio.guacamole.settings.views.settingsadapter

import android.view.View
import com.global.core.adapter.WidgetAdapter
import com.global.core.adapter.WidgetViewHolder
import com.global.guacamole.data.signin.SignInLinksDTO
import com.global.guacamole.types.Logger
import com.global.guacamole.types.Mapper
import com.sylerio.guacamole.R
import com.sylerio.guacamole.settings.views.SettingsViewListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java8.util.Optional

class GeneralSettingsWidgetAdapter(type: Int, private val settingsListeners: List<SettingsViewListener>) : WidgetAdapter(type), IGeneralSettingsView {

    /**
     * Each call builds a new subject that emits 1, so the row count is always one.
     */
    override fun getItemsCount(): Observable<Int> = BehaviorSubject.createDefault(1)
    private val showUserConsentItem = BehaviorSubject.createDefault(false)
    private val downloadOverMeterSubject = BehaviorSubject.createDefault(false)
    /**
     * RxJava 2 subjects reject null, so missing links are wrapped as an empty Optional.
     */
    private val legalLinksSubject: BehaviorSubject<Optional<SignInLinksDTO>> = BehaviorSubject.createDefault(Optional.empty())
    private val alexaDisabledSubject = BehaviorSubject.createDefault(false)

    override fun createViewHolder(layoutViewMapper: Mapper<Int, View>): WidgetViewHolder {
        return GeneralSettingsViewHolder(
            layoutViewMapper.map(R.layout.settings_item_general),
            settingsListeners
        ).also {
            // Every listener is told once for each holder created, after the holder is built.
            settingsListeners.forEach { listener -> listener.onGeneralSettingsViewReady() }
        }
    }

    val disposables = mutableMapOf<Int, Disposable?>()

    override fun onBind(widgetViewHolder: WidgetViewHolder, position: Int) {
        // Holders of any other type are skipped, and nothing is subscribed for them.
        val viewHolder = widgetViewHolder as? GeneralSettingsViewHolder
        viewHolder?.run {
            // put returns the disposable stored earlier for this holder, and that one is disposed,
            // so rebinding a holder drops its old subscriptions.
            disposables.put(
                widgetViewHolder.hashCode(),
                CompositeDisposable(
                    downloadOverMeterSubject.subscribe(
                        this::setDownloadOverMeteredNetwork
                    ) {
                        LOG.e("State error", it)
                    },
                    legalLinksSubject.subscribe(
                        { setLegalLinks(it.orElse(null)) }
                    ) {
                        LOG.e("State error", it)
                    },
                    showUserConsentItem.subscribe(
                        this::enableUserConsent
                    ) {
                        LOG.e("State error", it)
                    },
                    alexaDisabledSubject
                        .filter { it }
                        .subscribe(
                            {
                                // Inside run, this is the view holder, so the holder's
                                // disableAlexa is called here, not the adapter's.
                                this.disableAlexa()
                            }
                        ) {
                            LOG.e("State error", it)
                        }
                )
            )?.dispose()
        }
    }

    override fun onDestroy() = disposables.values.forEach { it?.dispose() }

    override fun setDownloadOverMeteredNetwork(checked: Boolean) {
        // Bound holders get the value now, and holders bound later get it replayed.
        downloadOverMeterSubject.onNext(checked)
    }

    override fun setLegalLinks(links: SignInLinksDTO?) {
        legalLinksSubject.onNext(Optional.ofNullable(links))
    }

    override fun enableUserConsent(enabled: Boolean) {
        showUserConsentItem.onNext(enabled)
    }

    fun disableAlexa() {
        alexaDisabledSubject.onNext(true)
    }

    companion object {
        private val LOG = Logger.FACTORY.create(GeneralSettingsWidgetAdapter::class.java)
    }
}
