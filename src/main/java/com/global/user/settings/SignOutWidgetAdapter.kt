/*
 * Supplies a sign-out row whose count follows the sign-in gate: zero rows while sign-in is
 * required, one otherwise.
 */
package com.global.user.settings

import android.view.View
import android.widget.TextView
import com.global.core.adapter.WidgetAdapter
import com.global.core.adapter.WidgetViewHolder
import com.global.guacamole.types.Mapper
import com.global.user.models.ISignInUserModel
import com.sylerio.guacamole.R
import io.reactivex.Observable
import org.koin.java.KoinJavaComponent

/** The sign-out row of the settings: shown only while the user is signed in. */
class SignOutWidgetAdapter(type: Int) : WidgetAdapter(type) {

    /**
     * fromCallable reads the gate on each subscription, so subscribing again picks up a changed
     * sign-in state.
     */
    override fun getItemsCount(): Observable<Int> = Observable.fromCallable {
        if (KoinJavaComponent.get(ISignInUserModel::class.java).shouldShowSignInGate()) 0 else 1
    }

    override fun createViewHolder(layoutViewMapper: Mapper<Int, View>): WidgetViewHolder {
        val view = layoutViewMapper.map(R.layout.settings_item_account)
        // Uses the same layout as the account row with a different label, and no click listener is
        // set here.
        view.findViewById<TextView>(R.id.account_action).setText(R.string.sign_out)
        return WidgetViewHolder(view)
    }
}
