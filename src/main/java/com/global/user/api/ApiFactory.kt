/*
 * Supplies the StationsApi instance for the user module's station calls.
 */
package com.global.user.api

import com.global.guacamole.data.bff.stations.StationsApi

interface ApiFactory {
    val stationsApi: StationsApi
}
