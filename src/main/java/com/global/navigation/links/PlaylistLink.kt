package com.global.navigation.links

import java.io.Serializable

/** A link to a playlist: its id and its title. */
data class PlaylistLink(val href: String, val title: String) : Serializable
