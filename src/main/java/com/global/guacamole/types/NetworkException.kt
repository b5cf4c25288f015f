package com.global.guacamole.types

import java.io.IOException
import java.net.SocketTimeoutException

/** A failure to reach the network, sorted by [kind]. */
class NetworkException(cause: Throwable) : Exception(cause) {

    val kind: Kind = when (cause) {
        is SocketTimeoutException -> Kind.TIMEOUT
        is IOException -> Kind.NO_CONNECTION
        else -> Kind.UNKNOWN
    }

    enum class Kind { NO_CONNECTION, TIMEOUT, UNKNOWN }
}
