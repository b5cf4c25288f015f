/*
 * Creates the PlaylistsApi once, at construction, through the BFF factory, and exposes it as
 * playlistsApi.
 */
package com.global.playlists.api

import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.data.bff.playlists.PlaylistsApi

class PlaylistsApiFactory(bffApiFactory: BffApiFactory) : ApiFactory {
    override val playlistsApi: PlaylistsApi = bffApiFactory.create(PlaylistsApi::class.java)
}
