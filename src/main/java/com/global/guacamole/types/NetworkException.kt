package com.global.guacamole.types

import java.io.IOException

/** Wraps a failure and tells what kind it is: an I/O failure is a network error, anything else a data error. */
class NetworkException(cause: Throwable) : Exception(cause) {

    enum class Kind { NETWORK, DATA }

    val kind: Kind = when (cause) {
        is NetworkException -> cause.kind
        is IOException -> Kind.NETWORK
        else -> Kind.DATA
    }
}
