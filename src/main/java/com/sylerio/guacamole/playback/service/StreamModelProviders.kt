package com.sylerio.guacamole.playback.service

import com.global.core.player.IStreamPlayerModel
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import java.util.concurrent.ConcurrentHashMap

/** Who makes the stream model of each stream type that is played by identifier (mood, playlist, live, My Radio). */
class StreamModelProviders {
    private val providers = ConcurrentHashMap<StreamType, (StreamIdentifier<*>) -> IStreamPlayerModel>()

    fun register(type: StreamType, provider: (StreamIdentifier<*>) -> IStreamPlayerModel) {
        providers[type] = provider
    }

    fun get(streamIdentifier: StreamIdentifier<*>): IStreamPlayerModel? =
        providers[streamIdentifier.streamType]?.invoke(streamIdentifier)
}
