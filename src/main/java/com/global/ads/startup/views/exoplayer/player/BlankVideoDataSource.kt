/*
 * Supplies a MediaSource that plays a bundled asset clip by handing every MediaSource call to a
 * progressive source built at construction.
 */
package com.global.ads.startup.views.exoplayer.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

private const val ASSET_URL = "asset:///blank_video.m4v"

/**
 * The delegate is built once per instance, and the context is read only in building it.
 */
internal class BlankVideoDataSource(
    private val context: Context
) : MediaSource by ProgressiveMediaSource.Factory(
    DefaultDataSourceFactory(
        context,
        "DummyDataSource"
    )
).createMediaSource(Uri.parse(ASSET_URL))
