package com.global.core.download

import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.ShowType

/** Feeds download views with the state and progress of their episodes. */
interface IDownloadIndicatorViewModel {
    fun bind(
        episodeId: String,
        type: ShowType,
        onProgressUpdate: (ProgressUpdate) -> Unit,
        assignListener: (DownloadViewListener) -> Unit
    )

    fun getStateForEpisode(episodeId: String): DownloadState

    /** Stops every binding. */
    fun detach()
}
