/*
 * Binds to the playback service as soon as it is constructed and reports, through an RxJava 1
 * observable, whether the binding is currently connected.
 */
package com.sylerio.guacamole.playback.service.stream

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.sylerio.audioservice.service.PlaybackService
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject

/** The app's binding to its playback service; true while bound. */
class AudioPlayerConnection(context: Context) : ServiceConnection {
    private val bound = BehaviorSubject.createDefault(false)

    init {
        // BIND_AUTO_CREATE makes the system create the service if it isn't running.
        context.bindService(Intent(context, PlaybackService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    /**
     * A subscriber first receives the current flag, and a slow one gets only the newest value.
     */
    fun isBoundObservable(): rx.Observable<Boolean> = RxJavaInterop.toV1Observable(bound, BackpressureStrategy.LATEST)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) = bound.onNext(true)

    /**
     * Called when the service's process goes away. Until it reconnects, the flag stays false.
     */
    override fun onServiceDisconnected(name: ComponentName?) = bound.onNext(false)
}
