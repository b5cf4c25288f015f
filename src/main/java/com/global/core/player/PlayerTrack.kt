package com.global.core.player

import android.net.Uri

/** One piece of audio to play: where it is and what it is called. */
data class PlayerTrack(val uri: Uri, val title: String)
