/*
 * Contract for requesting a playlist's details by id; the call itself returns nothing.
 */
package com.global.corecontracts.playlists

interface IPlaylistsInteractor {
    fun getPlaylistDetails(id: String)
}
