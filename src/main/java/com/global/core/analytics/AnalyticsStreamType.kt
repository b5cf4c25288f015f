package com.global.core.analytics

enum class AnalyticsStreamType(val streamName: String) {
    PODCAST_REMOTE("podcast_remote")
}
