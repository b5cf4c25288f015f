package com.global.guacamole.data.bff.navigation

/** Somewhere the app can navigate to, and where the navigation came from. */
open class Link {
    open val origin: String = ""
}
