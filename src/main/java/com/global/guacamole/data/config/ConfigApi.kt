/*
 * Declares the Retrofit calls to the configuration endpoints: service lists filtered by parent or
 * by type, one service by id, a brand's localization and the global features. Two calls share the
 * config/services path and differ only in their query parameter and result type.
 */
package com.global.guacamole.data.config

import com.global.guacamole.data.mood.MoodServiceDTO
import com.global.guacamole.data.mood.MoodServiceWithIdDTO
import com.global.guacamole.data.services.BrandServiceDTO
import com.global.guacamole.data.services.GlobalFeaturesDTO
import com.global.guacamole.data.services.LocalizationDetailsDTO
import com.global.guacamole.data.services.ServicesDTO
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's configuration service. */
interface ConfigApi {
    /**
     * Lists the child services of the given parent as mood services with their ids.
     */
    @GET("config/services")
    fun servicesOfParent(@Query("parent") parentId: Int): Observable<ServicesDTO<MoodServiceWithIdDTO>>

    /**
     * The type string is sent as the query value unchanged, and the result holds brand services.
     */
    @GET("config/services")
    fun servicesOfType(@Query("type") type: String): Single<ServicesDTO<BrandServiceDTO>>

    /**
     * Emits one mood service's configuration for the given id.
     */
    @GET("config/services/{id}")
    fun service(@Path("id") id: String): Observable<MoodServiceDTO>

    @GET("config/localizations/{brandId}")
    fun localization(@Path("brandId") brandId: Int): Single<LocalizationDetailsDTO>

    @GET("config/features")
    fun features(): Single<GlobalFeaturesDTO>
}
