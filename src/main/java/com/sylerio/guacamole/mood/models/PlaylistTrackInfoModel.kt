/*
 * Turns a playlist fetched through PlaylistsApi into an ITrackInfo for playback display.
 * getStationTrackInfoObservable returns the stored observable if one is set; otherwise it builds a
 * new one that fetches on the io scheduler and maps the result through getTrackInfo.
 */
package com.sylerio.guacamole.mood.models

import com.global.guacamole.data.bff.playlists.PlaylistsApi
import com.global.guacamole.data.mood.MoodServiceDTO
import com.global.guacamole.data.tracks.TrackType
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.tracks.data.ITrackInfo
import com.global.guacamole.playback.tracks.data.TrackInfo
import com.sylerio.guacamole.R
import com.sylerio.guacamole.utils.ResourceProvider
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PlaylistTrackInfoModel @Inject constructor(var playlistsApi: PlaylistsApi, var resourceProvider: ResourceProvider) {

    private var stationTrackInfoObservable: Observable<ITrackInfo>? = null

    private fun createStationTrackInfoObservable(playlistId: String): Observable<ITrackInfo> {
        return playlistsApi.playlist(playlistId)
                .subscribeOn(Schedulers.io())
                .map { moodDTO ->
                    getTrackInfo(moodDTO)
                }
    }

    /**
     * A missing tagLine or square logo becomes an empty string, so the title is formatted with ""
     * rather than null. The remaining text fields are empty and the track type is UNKNOWN.
     */
    private fun getTrackInfo(moodDTO: MoodServiceDTO) = TrackInfo(
            StreamType.PLAYLIST,
            resourceProvider.getString(R.string.mood_info_title, moodDTO.station.tagLine ?: ""),
            "",
            moodDTO.logos?.square ?: "",
            "",
            false,
            TrackType.UNKNOWN)


    fun getStationTrackInfoObservable(playlistId: String): Observable<ITrackInfo> {
        return stationTrackInfoObservable ?: createStationTrackInfoObservable(playlistId)
    }
}
