package com.global.guacamole.data.bff.podcasts

import java.io.Serializable

/** A podcast episode; [description] is HTML, [fileSize] is for display, [created] in epoch seconds. */
data class Episode(
    val id: String = "",
    val title: String = "",
    val author: String = "",
    val description: String = "",
    val fileSize: String = "",
    val imageUrl: String = "",
    val show: EpisodeShow = EpisodeShow(),
    val link: Href = Href(),
    val pubDate: String = "",
    val extendedPubDate: String = "",
    val enclosureUrl: String = "",
    val enclosureLength: Long = 0,
    val created: Long = 0,
    val duration: String = ""
) : Serializable

/** The podcast an episode belongs to. */
data class EpisodeShow(val id: String = "", val title: String = "", val link: Href = Href()) : Serializable

/** A backend link to a resource. */
data class Href(val href: String = "") : Serializable
