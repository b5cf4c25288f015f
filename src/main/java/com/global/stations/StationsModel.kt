package com.global.stations

import com.global.guacamole.data.config.ConfigApi
import com.global.guacamole.data.services.BrandServiceDTO
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** The brands the backend offers. */
class StationsModel(private val configApi: ConfigApi) {

    /** One request shared by the subscribers of the moment; the last list goes to late ones. */
    private val stations: Observable<List<BrandServiceDTO>> = configApi.servicesOfType(BRAND)
        .map { it.services }
        .toObservable()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    fun getStationsObservable(): Observable<List<BrandServiceDTO>> = stations

    companion object {
        private const val BRAND = "brand"
    }
}
