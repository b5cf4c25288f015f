/*
 * Declares the playback engine, its audio output and the connections to it, all as singles. The
 * engine is defined once and then aliased as the stream multiplexer, stream observable and
 * progress observable. Every component that asks for any of those three therefore reaches the same
 * engine and its state.
 */
package com.sylerio.guacamole.injection.koin

import com.global.core.player.models.VariableUrlsProvider
import com.global.guacamole.playback.IStreamProgressObservable
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.audioservice.metadata.MetadataModel
import com.sylerio.audioservice.player.AudioOutput
import com.sylerio.audioservice.player.StandInAudioOutput
import com.sylerio.guacamole.playback.service.PlaybackEngine
import com.sylerio.guacamole.playback.service.StreamModelProviders
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The playback engine, the one audio output it drives, and what the app and the system reach it by. */
val playbackModule = module {
    single { MetadataModel() }
    single { VariableUrlsProvider() }
    // Anything asking Koin for AudioOutput gets this one StandInAudioOutput.
    single<AudioOutput> { StandInAudioOutput(get(), get()) }
    // The mood module's eagerly created definition registers its MOOD and PLAYLIST stream model
    // lookups into this same instance.
    single { StreamModelProviders() }
    single { PlaybackEngine(get(), get(), get()) }
    single<IStreamMultiplexer> { get<PlaybackEngine>() }
    single<IStreamObservable> { get<PlaybackEngine>() }
    single<IStreamProgressObservable> { get<PlaybackEngine>() }
    single { AudioPlayerConnection(androidContext()) }
    single { MediaSessionConnection(androidContext(), get(), get()) }
}
