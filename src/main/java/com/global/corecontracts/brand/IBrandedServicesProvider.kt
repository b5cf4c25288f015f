package com.global.corecontracts.brand

import com.global.corecontracts.ITracklistObservable
import com.global.guacamole.brand.Brand

/** The services of each brand's live radio. */
interface IBrandedServicesProvider {
    fun getServices(brand: Brand): IBrandedServices
}

interface IBrandedServices {
    val liveTracklistModel: ITracklistObservable
}
