package com.global.corecontracts.configuration

import com.global.guacamole.data.mood.MoodServiceDTO
import com.global.guacamole.data.mood.MoodServiceWithIdDTO
import com.global.guacamole.data.services.ServicesDTO
import io.reactivex.Observable

/** The backend's service configuration: moods, mood stations and playlists. */
interface IServicesConfigModel {
    fun getPlaylistsServiceConfig(id: String): Observable<MoodServiceDTO>

    /** Every service below the given parent, children of children included. */
    fun getPlaylistServicesOfParentId(parentId: Int): Observable<ServicesDTO<MoodServiceWithIdDTO>>
}
