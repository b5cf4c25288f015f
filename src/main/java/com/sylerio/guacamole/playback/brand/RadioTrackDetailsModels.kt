/*
 * Keeps one track details model per brand in a concurrent map. Each model is given an observable
 * of track APIs, one built from the trackApiUrl in each localization details emission for that
 * brand.
 */
package com.sylerio.guacamole.playback.brand

import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.api.ApiFactory
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.tracks.models.ITrackDetailsModelProvider
import com.global.guacamole.playback.tracks.models.TrackDetailsModel
import java.util.concurrent.ConcurrentHashMap

/** Each brand's radio track details, from the track API its station's localization names. */
class RadioTrackDetailsModels(
    private val localizationModel: ILocalizationModel,
    private val apiFactory: ApiFactory
) : ITrackDetailsModelProvider {

    private val models = ConcurrentHashMap<Brand, TrackDetailsModel>()

    /**
     * The map keeps one model per brand even if racing callers both run the builder. A new
     * localization emission yields a new track API, not a new model.
     */
    override fun getRadioTrackDetailsModel(brand: Brand): TrackDetailsModel = models.getOrPut(brand) {
        TrackDetailsModel(localizationModel.getDetailsObservable(brand).map { apiFactory.createTrackApi(it.features.radio.trackApiUrl) })
    }
}
