/*
 * Turns stream status changes into playbar metadata for generic streams. It keeps only identifiers
 * of GenericStreamIdentifier type, takes their model, and skips repeats. It then maps podcast and
 * catch-up models to title, subtitle, date and image, and any other model produces nothing.
 */
package com.sylerio.guacamole.playback.playbar

import com.global.guacamole.playback.playbar.ILegacyPlaybarStrategy
import com.global.guacamole.playback.playbar.LegacyPlaybarMetadata
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.tracks.data.IImageUrl
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier
import io.reactivex.Maybe
import io.reactivex.Observable

/** The playbar metadata of the current podcast or catch-up stream, read from its model. */
class LegacyPlaybarStrategy(streamObservable: IStreamObservable) : ILegacyPlaybarStrategy {

    /**
     * distinctUntilChanged compares models with equals, so a status change for the same model does
     * not emit again.
     */
    override val metadataUpdates: Observable<LegacyPlaybarMetadata> = streamObservable.onStreamStatusChanged()
        .map { it.streamIdentifier }
        .ofType(GenericStreamIdentifier::class.java)
        .map { it.model }
        .distinctUntilChanged()
        .flatMapMaybe { model -> Maybe.fromCallable { metadataOf(model) } }

    /**
     * Only the first update, after which it completes.
     */
    override val metadata: Observable<LegacyPlaybarMetadata> get() = metadataUpdates.take(1)

    private fun metadataOf(model: Any): LegacyPlaybarMetadata? = when (model) {
        is PodcastStreamModel -> with(model.model) {
            // The date is extendedPubDate when set, else pubDate, else an empty string.
            LegacyPlaybarMetadata(title, showTitle, extendedPubDate ?: pubDate.orEmpty(), IImageUrl.of(imageUrl))
        }
        is CatchUpStreamModel -> with(model.model) { LegacyPlaybarMetadata(title, brand.title, "", IImageUrl.of(imageUrl)) }
        else -> null
    }
}
