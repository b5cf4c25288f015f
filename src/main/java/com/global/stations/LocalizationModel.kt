/*
 * Turns a brand into its backend station id, then fetches that station's localization details from
 * the config API, keeping one shared stream per brand. getLocalizedStationObservable builds on
 * getDetailsObservable, which builds on getBrandId.
 */
package com.global.stations

import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.config.ConfigApi
import com.global.guacamole.data.services.LocalizationDetailsDTO
import com.global.guacamole.data.services.LocalizedStationDTO
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java8.util.Optional
import java.util.concurrent.ConcurrentHashMap

class LocalizationModel(private val stationsModel: StationsModel, private val configApi: ConfigApi) : ILocalizationModel {

    /**
     * One stream per brand, so repeated callers for a brand reuse the same stream rather than
     * building a new one.
     */
    private val details = ConcurrentHashMap<Brand, Observable<LocalizationDetailsDTO>>()

    /** Fails with NoSuchElementException when the backend does not offer the brand. */
    override fun getBrandId(brand: Brand): Observable<Int> = stationsModel.getStationsObservable()
        .take(1)
        .map { stations -> stations.first { Brand.getBrand(it) == brand }.id }

    /**
     * The request runs on the io scheduler, and replay(1).refCount() lets subscribers that overlap
     * share one request and its last details.
     */
    override fun getDetailsObservable(brand: Brand): Observable<LocalizationDetailsDTO> = details.getOrPut(brand) {
        getBrandId(brand)
            .flatMapSingle { configApi.localization(it).subscribeOn(Schedulers.io()) }
            .replay(1)
            .refCount()
    }

    /**
     * The Optional is empty when the details carry no station.
     */
    override fun getLocalizedStationObservable(brand: Brand): Observable<Optional<LocalizedStationDTO>> =
        getDetailsObservable(brand).map { Optional.ofNullable<LocalizedStationDTO>(it.station) }
}
