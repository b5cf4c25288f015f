package com.global.core.schedule.utils

/** The image of a scheduled episode. */
data class EpisodeImageUrl(val imageUrl: String)
