/*
 * Contract for fetching a playlist's details by id as an Observable.
 */
package com.global.playlists.api

import io.reactivex.Observable

interface IPlaylistObservable {
    fun getPlaylistDetails(id: String): Observable<Playlist>
}
