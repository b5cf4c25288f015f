/*
 * Holds a podcast's details as a Serializable data class; since every field has a default,
 * Podcast() builds an empty one.
 */
package com.global.guacamole.data.bff.podcasts

import java.io.Serializable

data class Podcast(
    val id: String = "",
    val title: String = "",
    val author: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val hasAds: Boolean = false,
    val link: Href = Href(),
    val categories: List<String> = emptyList()
) : Serializable
