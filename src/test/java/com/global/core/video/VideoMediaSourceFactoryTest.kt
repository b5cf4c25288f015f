/*
 * Checks that VideoMediaSourceFactory picks the media source class from the URI's form: DASH,
 * Smooth Streaming, HLS, or progressive for anything else.
 */
package com.global.core.video

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoMediaSourceFactoryTest {

    @Test
    fun sourceTypeFollowsTheUri() {
        val factory = VideoMediaSourceFactory(DefaultDataSourceFactory(RuntimeEnvironment.getApplication(), "test"))

        // An .mpd manifest gives a DASH source.
        assertEquals(DashMediaSource::class.java, factory.createMediaSource(Uri.parse("https://example.com/v/manifest.mpd")).javaClass)
        // A path ending in .ism/Manifest gives a Smooth Streaming source.
        assertEquals(SsMediaSource::class.java, factory.createMediaSource(Uri.parse("https://example.com/v/video.ism/Manifest")).javaClass)
        // This one uses the MediaItem overload, and an .m3u8 playlist gives an HLS source.
        assertEquals(HlsMediaSource::class.java, factory.createMediaSource(MediaItem.fromUri("https://example.com/v/index.m3u8")).javaClass)
        // An asset URI with a plain video file falls through to a progressive source.
        assertEquals(ProgressiveMediaSource::class.java, factory.createMediaSource(Uri.parse("asset:///blank_video.m4v")).javaClass)
    }
}
