/*
 * Creates the StationsApi once, at construction, through the BFF factory, and exposes it as
 * stationsApi.
 */
package com.global.user.api

import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.data.bff.stations.StationsApi

class StationsApiFactory(bffApiFactory: BffApiFactory) : ApiFactory {
    override val stationsApi: StationsApi = bffApiFactory.create(StationsApi::class.java)
}
