/*
 * Holds the title and description shown for a playlist's details.
 */
package com.global.playlists.api

data class Playlist(val title: String, val description: String)
