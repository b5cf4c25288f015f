package com.sylerio.audioservice.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.media.session.MediaButtonReceiver
import com.sylerio.audioservice.client.MediaSessionConnection
import org.koin.android.ext.android.inject

/** The playback service: the app binds to it while it shows playback, and media keys come to it. */
class PlaybackService : Service() {
    private val mediaSessionConnection: MediaSessionConnection by inject()

    override fun onBind(intent: Intent?): IBinder = Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MediaButtonReceiver.handleIntent(mediaSessionConnection.mediaSession, intent)
        return START_NOT_STICKY
    }
}
