/*
 * Resolves a stream identifier into an Intent that opens the expanded playbar activity for that
 * stream type. Each supported type picks its own brand: a brand identifier lookup for MyRadio,
 * none for podcasts, and the catch-up model's brand for catch-up. The shared builder then packs
 * the brand and the identifier into the intent's extras. Every other stream type throws
 * UnsupportedOperationException.
 */
package com.sylerio.guacamole.playback.playbar

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.global.catchup.views.expandedplaybar.CatchUpExpandedPlaybarActivity
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.myradio.views.MyRadioExpandedPlaybarActivity
import com.global.podcasts.views.expandedplaybar.ExpandedPlaybarActivity


import javax.inject.Inject

class LegacyPlaybarIntentResolver @Inject constructor(val context: Context) {

    fun fromStreamIdentifier(identifier: StreamIdentifier<*>): Intent {
        // Only MYRADIO, PODCAST and CATCH_UP resolve. A caller passing any other type must expect
        // the exception.
        when (identifier.streamType) {
            StreamType.MYRADIO -> {
                return getExpandedPlaybarIntent(context,
                    identifier,
                    getBrandFromMyRadioIdentifier(identifier),
                    MyRadioExpandedPlaybarActivity::class.java)
            }
            StreamType.PODCAST -> {
                // Podcasts pass a null brand, so the podcast playbar receives a null "brand"
                // extra.
                return getExpandedPlaybarIntent(context,
                    identifier,
                    null,
                    ExpandedPlaybarActivity::class.java)
            }
            StreamType.CATCH_UP -> {
                return getExpandedPlaybarIntent(context,
                    identifier,
                    getBrandFromCatchUpIdentifier(identifier),
                    CatchUpExpandedPlaybarActivity::class.java)
            }
            else -> throw UnsupportedOperationException("Cannot resolve playbar intent")
        }
    }

    private fun getBrandFromMyRadioIdentifier(streamIdentifier: StreamIdentifier<*>): Brand {
        // Brand lookup is delegated wholly to BrandStreamIdentifier.getBrand for the given
        // identifier.
        return BrandStreamIdentifier.getBrand(streamIdentifier)
    }

    private fun getBrandFromCatchUpIdentifier(streamIdentifier: StreamIdentifier<*>): Brand {
        // Both casts assume a catch-up identifier is a GenericStreamIdentifier wrapping a
        // CatchUpStreamModel. Any other shape throws ClassCastException.
        val genericStreamIdentifier = streamIdentifier as GenericStreamIdentifier<*>
        return (genericStreamIdentifier.model as CatchUpStreamModel).model.brand
    }

    /**
     * The receiving activities read the extras under the keys "brand" and "streamId".
     */
    private fun getExpandedPlaybarIntent(context: Context, streamIdentifier: StreamIdentifier<*>, brand: Brand?, cls: Class<*>): Intent {
        val intent = Intent(context, cls)
        val bundle = Bundle()
        // Both values go in as Serializable extras, and a null brand is stored as null.
        bundle.putSerializable("brand", brand)
        bundle.putSerializable("streamId", streamIdentifier)
        intent.putExtras(bundle)
        return intent
    }
}
