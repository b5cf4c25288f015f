package com.global.guacamole.data.playback

/** A track the stream announces: the one on air (HAPPENING) or one queued after it (COMMITTED). */
data class MetadataTrackDTO(val id: String, val status: MetadataTrackStatus?) {
    enum class MetadataTrackStatus { HAPPENING, COMMITTED }
}
