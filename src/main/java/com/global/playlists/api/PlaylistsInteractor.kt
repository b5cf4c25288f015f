/*
 * Fetches a playlist by id from the playlists API and turns the MoodServiceDTO response into a
 * Playlist, taking the title from the station's display name. The request is subscribed on the
 * provider's background scheduler, and with no observeOn, results also arrive on that scheduler.
 */
package com.global.playlists.api

import com.global.core.injection.SchedulersProvider
import com.global.guacamole.data.mood.MoodServiceDTO
import io.reactivex.Observable

class PlaylistsInteractor(private val apiFactory: ApiFactory,
                          private val schedulersProvider: SchedulersProvider) : IPlaylistObservable {
    override fun getPlaylistDetails(id: String): Observable<Playlist> {
        return apiFactory.playlistsApi.playlist(id)
                .map { this.mapResponse(it) }
                .subscribeOn(schedulersProvider.background)
    }

    private fun mapResponse(playlist: MoodServiceDTO): Playlist {
        return Playlist(playlist.station.displayName, playlist.description)
    }
}
