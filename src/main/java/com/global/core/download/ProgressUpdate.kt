package com.global.core.download

import androidx.annotation.StringRes
import com.global.core.R
import com.global.guacamole.download.DownloadState

/** A download's state and its progress in percent. */
data class ProgressUpdate(val state: DownloadState, val progress: Int)

/** The text shown for this state; formatted with the progress in percent. */
@StringRes
fun DownloadState.getProgressFormat(): Int = when (this) {
    DownloadState.NONE -> R.string.download_state_none
    DownloadState.PAUSED -> R.string.download_state_paused
    DownloadState.PENDING -> R.string.download_state_pending
    DownloadState.RUNNING -> R.string.download_state_running
    DownloadState.DONE -> R.string.download_state_done
    DownloadState.FAILED_UNKNOWN -> R.string.download_state_failed
    DownloadState.FAILED_INSUFFICIENT_SPACE -> R.string.download_state_no_space
}
