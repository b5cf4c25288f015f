/*
 * Fetches one playlist's MoodServiceDTO by id, at a path relative to the client's base URL.
 */
package com.global.guacamole.data.bff.playlists

import com.global.guacamole.data.mood.MoodServiceDTO
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface PlaylistsApi {
    @GET("playlists/{id}")
    fun playlist(@Path("id") id: String): Observable<MoodServiceDTO>
}
