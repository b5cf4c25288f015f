package com.global.settings.qrcode

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.global.notification.push.PushNotificationSubscriber
import com.sylerio.guacamole.R
import org.koin.android.ext.android.inject

/** Debug screen: what the push notification QR code carries, the brands whose pushes are taken. */
class NotificationQRActivity : AppCompatActivity() {
    private val subscriber: PushNotificationSubscriber by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = getString(R.string.notification_qr_code, subscriber.subscribedBrandIds.sorted().joinToString())
        })
    }
}
