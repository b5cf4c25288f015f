/*
 * Builds ExoPlayer media sources by choosing the DASH, SmoothStreaming, HLS or progressive factory
 * from the URI, and every factory reads through the one DataSource.Factory given to the
 * constructor. Both createMediaSource overloads go through buildMediaSource; the MediaItem
 * overload first takes the URI from the item's playback properties. The DRM and load-error setters
 * return this without storing anything.
 */
package com.global.core.video

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util

class VideoMediaSourceFactory(private val dataSourceFactory: DataSource.Factory) : MediaSourceFactory {
    override fun createMediaSource(uri: Uri): MediaSource {
        return buildMediaSource(uri)
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // Util.inferContentType decides from the URI's path: a path ending in .m3u8 gives TYPE_HLS
        // and one ending in .mpd gives TYPE_DASH. Anything it does not recognise becomes
        // TYPE_OTHER and is played progressively.
        return when (val type = Util.inferContentType(uri)) {
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            else -> {
                // Any other content type value fails here with IllegalStateException instead of
                // returning a source.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    override fun getSupportedTypes(): IntArray {
        return intArrayOf(C.TYPE_HLS);
    }

    /**
     * checkNotNull throws IllegalStateException when the MediaItem has no playback properties,
     * which means no URI was set on it.
     */
    override fun createMediaSource(mediaItem: MediaItem): MediaSource =
        buildMediaSource(checkNotNull(mediaItem.playbackProperties).uri)

    // The sources are built with ExoPlayer's default DRM and load-error handling; these settings are not taken.
    override fun setDrmSessionManagerProvider(provider: DrmSessionManagerProvider?) = this

    override fun setDrmSessionManager(drmSessionManager: DrmSessionManager?) = this

    override fun setDrmHttpDataSourceFactory(factory: HttpDataSource.Factory?) = this

    override fun setDrmUserAgent(userAgent: String?) = this

    override fun setLoadErrorHandlingPolicy(policy: LoadErrorHandlingPolicy?) = this
}
