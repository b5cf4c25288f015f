/*
 * Hands out tracklist sources per brand. Live radio tracklists come straight from the brand's
 * services. My Radio tracklists and their manipulator are built here and kept in two brand-keyed
 * maps. Both the My Radio tracklist and its manipulator go through getMyRadioTracklistModel, so
 * they use the same model map. A My Radio tracklist emits only while the audio player connection
 * reports that it is bound.
 */
package com.sylerio.guacamole

import com.global.corecontracts.ITracklistObservable
import com.global.corecontracts.ITracklistObservableFactory
import com.global.corecontracts.brand.IBrandedServicesProvider
import com.global.corecontracts.myradio.IMyRadioTracklistManipulator
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.tracks.models.ITrackDetailsModelProvider
import com.global.guacamole.utils.data.putIfAbsent
import com.global.myradio.models.MyRadioPlaylistModel
import com.global.myradio.models.MyRadioTracklistModel
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection
import org.koin.core.KoinComponent
import org.koin.core.get
import rx.Observable

class TracklistObservableFactory(
    internal val connection: AudioPlayerConnection,
    private val trackDetailsModelProvider: ITrackDetailsModelProvider,
    private val brandedServices: IBrandedServicesProvider
) : ITracklistObservableFactory, KoinComponent {

    private val myRadioTracklistObservableMap = mutableMapOf<Brand, ITracklistObservable>()
    private val myRadioTracklistModelMap = mutableMapOf<Brand, MyRadioTracklistModel>()

    override fun getLiveRadioTracklistObservable(brand: Brand): ITracklistObservable {
        return brandedServices.getServices(brand).liveTracklistModel
    }

    override fun getMyRadioTracklistObservable(brand: Brand) =
        myRadioTracklistObservableMap.putIfAbsent(brand, provider = {
            object :
                ITracklistObservable {
                /**
                 * switchMap drops the model's tracklist stream whenever binding turns false and
                 * subscribes again when it turns true; the empty inner stream completes without
                 * ending the outer one.
                 */
                override fun getTracklist() =  connection.isBoundObservable().switchMap { bound ->
                    if (bound) {
                        getMyRadioTracklistModel(brand).getTracklist(brand)
                    } else {
                        Observable.empty()
                    }
                }
        }
    })

    override fun getMyRadioTracklistManipulator(brand: Brand): IMyRadioTracklistManipulator =
        getMyRadioTracklistModel(brand)

    internal fun getMyRadioTracklistModel(brand: Brand) =
        myRadioTracklistModelMap.putIfAbsent(brand) {
            // The playlist model is resolved from Koin through get rather than passed in the
            // constructor.
            MyRadioTracklistModel(
                trackDetailsModelProvider.getRadioTrackDetailsModel(brand),
                get<MyRadioPlaylistModel>()
            )
        }

}
