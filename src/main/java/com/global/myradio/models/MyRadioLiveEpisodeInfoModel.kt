package com.global.myradio.models

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.tracks.data.ITrackInfo
import io.reactivex.Observable

/** What the My Radio screen shows of a brand's current track. */
class MyRadioLiveEpisodeInfoModel {
    fun getLiveInfoMap(trackInfo: ITrackInfo, brand: Brand): Observable<MyRadioTrackInfo> =
        Observable.just(trackInfo as MyRadioTrackInfo)
}
