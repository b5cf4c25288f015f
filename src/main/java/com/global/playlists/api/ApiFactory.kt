/*
 * Supplies the PlaylistsApi instance that PlaylistsInteractor calls for playlist data.
 */
package com.global.playlists.api

import com.global.guacamole.data.bff.playlists.PlaylistsApi

interface ApiFactory {
    val playlistsApi: PlaylistsApi
}
