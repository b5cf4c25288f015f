/*
 * Exposes the station list from StationsModel converted to station picker items. It builds the
 * mapped Observable on the first request and hands out that same instance afterwards.
 */
package com.sylerio.guacamole.brand.main.models;

import com.global.guacamole.data.services.BrandServiceDTO;
import com.global.guacamole.types.ListMapper;
import com.global.stations.StationsModel;
import com.sylerio.guacamole.brand.main.views.StationPickerItem;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StationPickerItemsModel {
    @Inject
    StationsModel mStationsModel;

    private final ListMapper<BrandServiceDTO, StationPickerItem> mMapper = new BrandServiceDtoToStationPickerItemMapper();
    private Observable<List<StationPickerItem>> mStationPickerItemsObservable = null;

    @Inject
    StationPickerItemsModel() {
    }

    /**
     * Each emitted list of BrandServiceDTO passes whole through the mapper, giving one list of
     * items per emission.
     */
    private Observable<List<StationPickerItem>> createStationPickerItemsObservable() {
        return mStationsModel.getStationsObservable().map(mMapper::map);
    }

    /**
     * mStationsModel must already be injected when this is first called, since creating the
     * Observable reads it.
     */
    public Observable<List<StationPickerItem>> getStationPickerItemsObservable() {
        if (mStationPickerItemsObservable == null) {
            mStationPickerItemsObservable = createStationPickerItemsObservable();
        }
        return mStationPickerItemsObservable;
    }
}
