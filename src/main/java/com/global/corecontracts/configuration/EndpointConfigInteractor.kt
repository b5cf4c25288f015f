package com.global.corecontracts.configuration

interface EndpointConfigInteractor {
    /** Prefix of the relative image paths the services give (logos, mood backgrounds). */
    fun getBaseImageUrl(): String
}
