/*
 * Shows a play or pause icon with a matching spoken description for a stream's state.
 */
package com.global.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.global.core.R
import com.global.guacamole.playback.streams.StreamStatus

/** Shows the action a tap on it takes: PAUSED shows pause, anything else play. */
class PlaybackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Starts on the play icon, since only PAUSED selects pause.
        setAction(StreamStatus.State.PLAYING)
    }

    fun setAction(action: StreamStatus.State) {
        // The icon and the content description come from one flag, so they always agree.
        val pause = action == StreamStatus.State.PAUSED
        setImageResource(if (pause) R.drawable.ic_pause else R.drawable.ic_play)
        contentDescription = context.getString(if (pause) R.string.pause else R.string.play)
    }
}
