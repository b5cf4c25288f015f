/*
 * Watches stream status. When the identifier changes to a mood stream, it builds a notification
 * from that mood's strategy metadata and allowed actions and posts it under one fixed id. It
 * cancels the notification when the identifier turns into any other stream or when the returned
 * subscription ends. Everything runs on RxJava 1, with posting on the main thread.
 */
package com.sylerio.guacamole.playback.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.session.MediaButtonReceiver
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.identifiers.MoodStreamIdentifier
import com.global.guacamole.types.Logger
import com.sylerio.audioservice.notification.StreamMetadata
import com.sylerio.guacamole.R
import com.sylerio.guacamole.playback.notification.strategies.MoodNotificationStrategy
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/** The playback notification of the current mood stream: its title, subtitle and actions. */
class MoodNotification(private val context: Context, private val streamObservable: IStreamObservable) {

    /** Keeps the notification up to date until unsubscribed; no mood stream, no notification. */
    fun show(): Subscription {
        val manager = NotificationManagerCompat.from(context)
        // Android O and later need a channel before posting. Creating one that already exists does
        // not duplicate it, so show can be called again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.playback_channel), NotificationManager.IMPORTANCE_LOW))
        }
        // distinctUntilChanged on the identifier means state changes of the same stream do not
        // rebuild the strategy.
        return streamObservable.onStreamStatusChangedRx1()
            .map { it.streamIdentifier }
            .distinctUntilChanged()
            .switchMap { identifier ->
                if (identifier is MoodStreamIdentifier) {
                    // A new strategy for each mood station id that becomes current.
                    val strategy = MoodNotificationStrategy(identifier.moodStationId)
                    // Emits once both metadata and actions have emitted, then again whenever
                    // either changes.
                    Observable.combineLatest(strategy.getMetadata(), strategy.getActions()) { metadata, actions -> build(metadata, actions) }
                } else {
                    // null marks "no mood stream" and makes the subscriber cancel the
                    // notification.
                    Observable.just(null)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnUnsubscribe { manager.cancel(ID) }
            .subscribe({ notification -> if (notification == null) manager.cancel(ID) else manager.notify(ID, notification) },
                { LOG.e("Mood notification failed", it) })
    }

    private fun build(metadata: StreamMetadata, actions: Long) = NotificationCompat.Builder(context, CHANNEL)
        .setSmallIcon(R.drawable.ic_play)
        .setContentTitle(metadata.title)
        .setContentText(metadata.subtitle)
        .apply {
            // A button is added only when its action bit is set. Example: with ACTION_PLAY or
            // ACTION_STOP set, the result is Play and Stop buttons, in BUTTONS order.
            BUTTONS.filter { (action, _) -> actions and action != 0L }.forEach { (action, label) ->
                addAction(0, context.getString(label), MediaButtonReceiver.buildMediaButtonPendingIntent(context, action))
            }
        }
        .build()

    private companion object {
        val LOG: Logger = Logger.FACTORY.create(MoodNotification::class.java)
        const val CHANNEL = "playback"
        // One fixed id, so each notify replaces the previous notification instead of adding
        // another.
        const val ID = 1
        val BUTTONS = listOf(
            PlaybackStateCompat.ACTION_PLAY to R.string.play,
            PlaybackStateCompat.ACTION_PAUSE to R.string.pause,
            PlaybackStateCompat.ACTION_STOP to R.string.stop
        )
    }
}
