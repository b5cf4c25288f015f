package com.global.corecontracts.configuration

import com.global.guacamole.data.services.GlobalFeaturesDTO

interface GlobalConfigInteractor {
    /** The app-wide features; loaded on first use, so this call may wait for the backend. */
    fun getFeatures(): GlobalFeaturesDTO
}
