package com.global.guacamole.data.bff.config

import retrofit2.Retrofit

/** Creates clients of the backend-for-frontend, all on the backend's base URL. */
class BffApiFactory(private val retrofit: Retrofit) {
    fun <T> create(api: Class<T>): T = retrofit.create(api)
}
