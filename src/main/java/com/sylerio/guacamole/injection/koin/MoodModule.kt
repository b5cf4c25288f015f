package com.sylerio.guacamole.injection.koin

import com.global.core.NielsenProvider
import com.global.core.location.GetLastKnownLocationInteractor
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator
import com.sylerio.guacamole.analytics.InstallationIdProvider
import com.sylerio.guacamole.playback.service.MoodServicesProvider_Factory
import com.sylerio.guacamole.playback.service.PlaylistServicesProvider_Factory
import com.sylerio.guacamole.utils.ResourceProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the mood and playlist screens and their background playback share. */
val moodModule = module {
    single { ResourceProvider(androidContext()) }
    single { InstallationIdProvider(androidContext()) }
    single { NielsenProvider() }
    single { GetLastKnownLocationInteractor() }
    single { InAudioStreamAdsCoordinator() }
    single { MoodServicesProvider_Factory.newInstance() }
    single { PlaylistServicesProvider_Factory.newInstance() }
}
