/*
 * Supplies one settings row that starts sign-in from the settings screen when it is tapped.
 */
package com.global.user.settings

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.core.adapter.WidgetAdapter
import com.global.core.adapter.WidgetViewHolder
import com.global.core.behavioral.behaviors.ISignInBehavior
import com.global.guacamole.types.Mapper
import com.sylerio.guacamole.R
import io.reactivex.Observable
import org.koin.java.KoinJavaComponent

/** The account row of the settings: while signed out, it offers to sign in. */
class AccountSettingsWidgetAdapter(type: Int) : WidgetAdapter(type) {

    /**
     * Always a single row, whatever the sign-in state.
     */
    override fun getItemsCount(): Observable<Int> = Observable.just(1)

    override fun createViewHolder(layoutViewMapper: Mapper<Int, View>): WidgetViewHolder {
        val view = layoutViewMapper.map(R.layout.settings_item_account)
        view.findViewById<TextView>(R.id.account_action).setText(R.string.sign_in)
        // The clicked view's context is cast to Activity, so the row must be inflated with an
        // activity context or the cast throws.
        view.setOnClickListener {
            // SCREEN tells sign-in where it was started from; the Runnable passed here does
            // nothing.
            KoinJavaComponent.get(ISignInBehavior::class.java).signIn(it.context as Activity, SCREEN, Runnable { })
        }
        return WidgetViewHolder(view)
    }

    private companion object {
        const val SCREEN = "settings"
    }
}
