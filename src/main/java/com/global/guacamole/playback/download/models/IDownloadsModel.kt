package com.global.guacamole.playback.download.models

import com.global.guacamole.download.DownloadItemModel
import com.global.guacamole.download.ShowType

interface IDownloadsModel {
    fun download(item: DownloadItemModel)

    /** Cancels the episode's download or deletes its file. */
    fun delete(id: String, type: ShowType)
}
