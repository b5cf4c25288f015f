/*
 * Reports whether a stream state is PAUSED or STOPPED, and returns false for every other state, as
 * an RxJava Function for use in operators.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus

import io.reactivex.functions.Function

internal object PausedOrStoppedPredicate : Function<StreamStatus.State, Boolean> {
    override fun apply(it: StreamStatus.State) = it == StreamStatus.State.PAUSED
            || it == StreamStatus.State.STOPPED
}
