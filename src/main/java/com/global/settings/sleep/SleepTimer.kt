package com.global.settings.sleep

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.sylerio.guacamole.R
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit

/** Stops playback after the time the user picks; a new pick replaces the running timer. */
class SleepTimer {

    fun showDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.sleep_timer)
            .setItems(R.array.sleep_timer_options) { _, which -> start(MINUTES[which]) }
            .show()
    }

    private companion object {
        /** The minutes of each option; 0 is off. */
        val MINUTES = longArrayOf(0, 15, 30, 60)
        var timer: Disposable? = null

        fun start(minutes: Long) {
            timer?.dispose()
            timer = if (minutes == 0L) null else Completable.timer(minutes, TimeUnit.MINUTES)
                .subscribe { KoinJavaComponent.get(IStreamMultiplexer::class.java).stop() }
        }
    }
}
