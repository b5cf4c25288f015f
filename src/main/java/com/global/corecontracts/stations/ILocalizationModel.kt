package com.global.corecontracts.stations

import com.global.guacamole.brand.Brand
import com.global.guacamole.data.services.LocalizationDetailsDTO
import com.global.guacamole.data.services.LocalizedStationDTO
import io.reactivex.Observable
import java8.util.Optional

/** Per brand: the backend id of the brand and its station for the listener's location. */
interface ILocalizationModel {
    fun getLocalizedStationObservable(brand: Brand): Observable<Optional<LocalizedStationDTO>>

    fun getDetailsObservable(brand: Brand): Observable<LocalizationDetailsDTO>

    fun getBrandId(brand: Brand): Observable<Int>
}
