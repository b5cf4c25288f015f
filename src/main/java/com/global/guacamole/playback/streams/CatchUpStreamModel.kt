package com.global.guacamole.playback.streams

import com.global.guacamole.brand.Brand
import java.io.Serializable

/** A catch-up episode of a brand's show, played as a stream. */
class CatchUpStreamModel(model: Episode) : StreamModel<CatchUpStreamModel.Episode>(model) {

    override fun getStreamType(): StreamType = StreamType.CATCH_UP

    data class Episode(
        val id: String,
        val brand: Brand,
        val streamUrl: String? = null,
        val title: String = "",
        val imageUrl: String? = null
    ) : Serializable
}
