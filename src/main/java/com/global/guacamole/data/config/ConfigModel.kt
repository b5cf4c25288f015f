/*
 * Serves the configuration contracts from one ConfigApi. Service lookups pass straight through to
 * the API. The global features are fetched on first use with a blocking call and kept for later
 * reads. The image base URL is built from the backend address alone, with no network call.
 */
package com.global.guacamole.data.config

import com.global.corecontracts.configuration.EndpointConfigInteractor
import com.global.corecontracts.configuration.GlobalConfigInteractor
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.corecontracts.configuration.IServicesConfigModel
import com.global.guacamole.data.services.GlobalFeaturesDTO

/** The configuration read from the backend at [backendBaseUrl]. */
class ConfigModel(private val configApi: ConfigApi, private val backendBaseUrl: String) :
    IServicesConfigModel, EndpointConfigInteractor, GlobalConfigInteractor, IFeaturesConfigModel {

    /** Fetched once; a failed fetch is tried again on the next read. */
    private val globalFeatures by lazy { configApi.features().blockingGet() }

    override fun getPlaylistsServiceConfig(id: String) = configApi.service(id)

    override fun getPlaylistServicesOfParentId(parentId: Int) = configApi.servicesOfParent(parentId)

    /**
     * Plain concatenation, so backendBaseUrl must end with a slash: a base ending in "/api/" gives
     * "/api/images/".
     */
    override fun getBaseImageUrl() = backendBaseUrl + "images/"

    override fun getFeatures(): GlobalFeaturesDTO = globalFeatures

    /**
     * The first call of this or getFeatures blocks its thread on the features fetch and rethrows
     * the error if the fetch fails.
     */
    override fun isAlexaEnabled() = globalFeatures.alexa.enabled
}
