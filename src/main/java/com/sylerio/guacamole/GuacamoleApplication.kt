package com.sylerio.guacamole

import android.app.Application
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.injection.koin.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class GuacamoleApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // A test host creates one Application per test in the same process: drop the previous graph.
        stopKoin()
        InjectorProvider.reset()
        startKoin {
            androidContext(this@GuacamoleApplication)
            modules(appModules)
        }
    }
}
