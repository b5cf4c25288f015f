package com.sylerio.guacamole.injection.koin

import com.global.core.NielsenProvider
import com.global.core.location.GetLastKnownLocationInteractor
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sylerio.guacamole.analytics.InstallationIdProvider
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.playback.notification.MoodNotification
import com.sylerio.guacamole.playback.service.MoodServicesProvider_Factory
import com.sylerio.guacamole.playback.service.PlaylistServicesProvider_Factory
import com.sylerio.guacamole.playback.service.StreamModelProviders
import com.sylerio.guacamole.utils.ResourceProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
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
    factory { MoodNotification(androidContext(), get()) }

    // Mood stations and playlists are both services of the configuration: each plays through the
    // stream model of its background graph. Registered with the engine when the app starts.
    single(named("moodStreamModels"), createdAtStart = true) {
        get<StreamModelProviders>().apply {
            val backgroundModel = { identifier: StreamIdentifier<*> ->
                InjectorProvider.getMoodBackgroundInjector(identifier.id as String).streamModel
            }
            register(StreamType.MOOD, backgroundModel)
            register(StreamType.PLAYLIST, backgroundModel)
        }
    }
}
