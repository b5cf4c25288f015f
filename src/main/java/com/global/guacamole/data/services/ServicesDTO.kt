package com.global.guacamole.data.services

/** A list of services as the configuration gives it. */
data class ServicesDTO<T>(val services: List<T> = emptyList())
