package com.sylerio.guacamole

import android.app.Application
import com.sylerio.guacamole.injection.koin.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class GuacamoleApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@GuacamoleApplication)
            modules(appModules)
        }
    }
}
