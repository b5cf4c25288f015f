package com.sylerio.guacamole.injection.koin

import com.global.core.injection.SchedulersProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.module.Module
import org.koin.dsl.module

/** App-wide singletons that every part shares. */
val coreModule = module {
    single { SchedulersProvider(Schedulers.io(), AndroidSchedulers.mainThread()) }
}

/** Every Koin module of the app, started by the Application. */
val appModules: List<Module> = listOf(
    coreModule,
    uiModule,
)
