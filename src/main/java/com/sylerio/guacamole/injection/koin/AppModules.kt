/*
 * Declares the app-wide core Koin definitions and the list of modules the app starts with. A
 * single creates its instance on first request and returns it afterwards, while a factory runs its
 * lambda on every request. Aliases such as ISignInUserModel and IForegroundAnalytics resolve to
 * the same concrete single.
 */
package com.sylerio.guacamole.injection.koin

import com.global.ads.behaviour.AdActivityBehavior
import com.global.ads.model.AdModel
import com.global.core.analytics.AnalyticsLogger
import com.global.core.behavioral.behaviors.ISignInBehavior
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.preferences.BrandPreferences
import com.global.guacamole.preferences.IBrandPreferences
import com.global.guacamole.storage.Preferences
import com.global.guacamole.storage.UserPreferences
import com.global.user.models.ISignInUserModel
import com.global.user.signin.SignInServiceStandIn
import com.sylerio.guacamole.analytics.ForegroundAnalytics
import com.sylerio.guacamole.brand.DefaultBrandProvider
import com.global.core.IForegroundAnalytics
import org.koin.android.ext.koin.androidContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.module.Module
import org.koin.dsl.module

/** App-wide singletons that every part shares. */
val coreModule = module {
    // Background work goes to the io scheduler and UI work to the Android main thread.
    single { SchedulersProvider(Schedulers.io(), AndroidSchedulers.mainThread()) }
    single { SignInServiceStandIn() }
    single<ISignInUserModel> { get<SignInServiceStandIn>() }
    // A factory, but it only looks up the single, so every request still yields the one sign-in
    // service.
    factory<ISignInBehavior> { get<SignInServiceStandIn>() }
    single { AdModel() }
    // A new AdActivityBehavior on every request.
    factory { AdActivityBehavior() }
    single { ForegroundAnalytics() }
    single<IForegroundAnalytics> { get<ForegroundAnalytics>() }
    single { AnalyticsLogger() }
    single { DefaultBrandProvider() }
    // androidContext() needs Koin to have been started with an Android context. These three
    // definitions build from it on first use.
    single { UserPreferences(androidContext()) }
    single { Preferences(androidContext()) }
    single<IBrandPreferences> { BrandPreferences(androidContext()) }
}

/** Every Koin module of the app, started by the Application. */
val appModules: List<Module> = listOf(
    coreModule,
    dataModule,
    uiModule,
    moodModule,
    mainScreensModule,
    playbackModule,
    playbarsModule,
    podcastsModule,
)
