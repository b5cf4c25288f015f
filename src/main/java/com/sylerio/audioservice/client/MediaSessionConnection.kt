/*
 * Connects a media session to the stream multiplexer. Callbacks from media keys and system
 * controls become multiplexer calls, and each stream status change is pushed back as the session's
 * playback state. The callback and the status subscription are both set up in the constructor, so
 * the session tracks status from construction on. PlaybackService hands this session to
 * MediaButtonReceiver.
 */
package com.sylerio.audioservice.client

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.StreamStatus.State
import com.global.guacamole.playback.streams.StreamType

/** The media session of the playback: media keys and system controls reach the engine through it. */
class MediaSessionConnection(context: Context, multiplexer: IStreamMultiplexer, streamObservable: IStreamObservable) {

    val mediaSession = MediaSessionCompat(context, "guacamole")

    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaSession.controller.transportControls

    init {
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                // Blocks the calling thread until the status observable gives a first status. A
                // paused stream resumes, a stopped one replays its identifier unless its type is
                // NONE, and any other state is ignored.
                val status = streamObservable.onStreamStatusChanged().blockingFirst()
                when {
                    status.state == State.PAUSED -> multiplexer.resume()
                    status.state == State.STOPPED && status.streamIdentifier.streamType != StreamType.NONE ->
                        multiplexer.play(status.streamIdentifier)
                }
            }

            override fun onPause() = multiplexer.pause()

            override fun onStop() = multiplexer.stop()

            override fun onSkipToNext() = multiplexer.skip()

            // Only CUSTOM_ACTION_SKIP_TO_NEXT is handled; other custom actions are ignored.
            override fun onCustomAction(action: String?, extras: Bundle?) {
                if (action == CUSTOM_ACTION_SKIP_TO_NEXT) multiplexer.skip()
            }
        })
        // Position is reported as unknown at speed 1, and SESSION_STATES.getValue throws if a
        // state missing from the map arrives.
        streamObservable.onStreamStatusChanged().subscribe { status ->
            mediaSession.setPlaybackState(PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setState(SESSION_STATES.getValue(status.state), PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build())
            // The session stays active in every state but STOPPED, such as BUFFERING or PAUSED.
            mediaSession.isActive = status.state != State.STOPPED
        }
    }

    private companion object {
        const val CUSTOM_ACTION_SKIP_TO_NEXT = "CUSTOM_ACTION_SKIP_TO_NEXT"
        /**
         * These actions are advertised in every state, including stopped.
         */
        const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        val SESSION_STATES = mapOf(
            State.STOPPED to PlaybackStateCompat.STATE_STOPPED,
            State.PRELOADING to PlaybackStateCompat.STATE_CONNECTING,
            State.BUFFERING to PlaybackStateCompat.STATE_BUFFERING,
            State.PLAYING to PlaybackStateCompat.STATE_PLAYING,
            State.PAUSED to PlaybackStateCompat.STATE_PAUSED
        )
    }
}
