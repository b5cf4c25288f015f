package com.global.corecontracts

import com.global.corecontracts.myradio.IMyRadioTracklistManipulator
import com.global.guacamole.brand.Brand

/** The tracklists of a brand's live radio and of its My Radio. */
interface ITracklistObservableFactory {
    fun getLiveRadioTracklistObservable(brand: Brand): ITracklistObservable

    fun getMyRadioTracklistObservable(brand: Brand): ITracklistObservable

    fun getMyRadioTracklistManipulator(brand: Brand): IMyRadioTracklistManipulator
}
