/*
 * Registers the settings screen class and the station picker, version and push-notification
 * objects, each as a single.
 */
package com.sylerio.guacamole.injection.koin

import android.app.Activity
import com.global.core.VersionUtils
import com.global.core.behavioral.behaviors.SettingsFragmentBehavior
import com.global.notification.push.BrazeAccountManager
import com.global.notification.push.PushNotificationSubscriber
import com.sylerio.guacamole.brand.main.models.StationPickerItemsModel
import com.sylerio.guacamole.brand.main.models.StationPickerItemsModel_Factory
import com.sylerio.guacamole.settings.views.SettingsActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The station picker and the settings screens. */
val mainScreensModule = module {
    // Code resolving this qualifier gets the SettingsActivity class itself, not an instance.
    single<Class<out Activity>>(named(SettingsFragmentBehavior.SETTINGS_SCREEN)) { SettingsActivity::class.java }
    // The lambda handed to the Dagger factory resolves its dependency from Koin, with the type
    // taken from the factory's parameter.
    single<StationPickerItemsModel> { StationPickerItemsModel_Factory.create { get() }.get() }
    single { VersionUtils(androidContext()) }
    single { PushNotificationSubscriber() }
    single { BrazeAccountManager(get(), get()) }
}
