/*
 * Chooses the brand for the My Radio screen: the brand of the current stream when that stream is a
 * My Radio stream, otherwise the default brand. It returns this brand together with the brand's id
 * as the station id.
 */
package com.global.myradio.injection

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier
import com.sylerio.guacamole.brand.DefaultBrandProvider

/** The brand of the My Radio stream now current, or the app's brand when none is. */
class MyRadioParameterProvider(
    private val streamObservable: IStreamObservable,
    private val defaultBrandProvider: DefaultBrandProvider
) {
    fun getMyRadioParameters(): MyRadioParameters {
        // Blocks the calling thread until the status stream gives its first value.
        val stream = streamObservable.onStreamStatusChanged().blockingFirst().streamIdentifier
        val brand = if (stream.streamType == StreamType.MYRADIO) BrandStreamIdentifier.getBrand(stream) else defaultBrandProvider.get()
        return MyRadioParameters(brand, brand.brandId)
    }

    data class MyRadioParameters(val brand: Brand, val stationId: Int)
}
