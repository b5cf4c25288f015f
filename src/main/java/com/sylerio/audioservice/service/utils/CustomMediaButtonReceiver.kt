package com.sylerio.audioservice.service.utils

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.media.session.MediaButtonReceiver
import com.sylerio.audioservice.client.MediaSessionConnection
import org.koin.java.KoinJavaComponent

class CustomMediaButtonReceiver : MediaButtonReceiver() {

    /**
     * Resolved from Koin lazily, on the first skip-next press.
     */
    private val mediaSessionConnection: MediaSessionConnection by lazy { KoinJavaComponent.getKoin().get<MediaSessionConnection>() }

    override fun onReceive(context: Context?, intent: Intent?) {

        val keyEvent = intent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)

        // Skip-next goes out as a custom action, once per press (on key down); other keys, and
        // intents without a key event, get default handling.
        if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                mediaSessionConnection.transportControls.sendCustomAction("CUSTOM_ACTION_SKIP_TO_NEXT", null)
            }
        } else {
            super.onReceive(context, intent)
        }
    }
}
