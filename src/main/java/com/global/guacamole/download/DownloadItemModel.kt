package com.global.guacamole.download

import java.util.Date

/** What a download stores: the episode's file and what to show about it and its show offline. */
data class DownloadItemModel(val showItem: ShowDownloadItem, val episodeItem: EpisodeDownloadItem)

data class ShowDownloadItem(
    val id: String,
    val photoUrl: String,
    val title: String,
    val subtitle: String,
    val type: ShowType,
    val imageUrl: String,
    val description: String,
    val categoryItems: List<CategoryItem>
)

/** [fileSize] in bytes, [duration] in milliseconds, [fileUrl] the file to fetch. */
data class EpisodeDownloadItem(
    val id: String,
    val photoUrl: String,
    val airingAt: Date,
    val title: String,
    val subtitle: String,
    val fileSize: Long,
    val duration: Long,
    val pubDate: String,
    val extendedPubDate: String,
    val fileUrl: String,
    val imageUrl: String,
    val showId: String
)

data class CategoryItem(val title: String)
