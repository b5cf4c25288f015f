/*
 * Drives a station picker view. On attach it subscribes the view to a shared stream of picker
 * items, which sends the view an initial position, the item list and, while auto-scroll is on, a
 * page advance every few seconds. On detach it undoes that. Listeners and subscriptions are stored
 * per view, so several views can be attached at once, and onDetach must follow an onAttach for the
 * same view. Auto-scroll starts only when the app brand is GLOBAL and the user has never pressed
 * the picker. The first press turns it off for the running subscription and in saved preferences.
 */
package com.sylerio.guacamole.brand.main.presenters;

import com.global.error.rx2.ErrorHandler;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.storage.UserPreferences;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.rx2.CustomSchedulers;
import com.sylerio.guacamole.brand.DefaultBrandProvider;
import com.sylerio.guacamole.brand.main.models.StationPickerItemsModel;
import com.sylerio.guacamole.brand.main.views.IStationPickerView;
import com.sylerio.guacamole.brand.main.views.StationPickerItem;
import com.sylerio.guacamole.brand.main.views.StationPickerViewListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public class StationPickerPresenter implements IPresenter<IStationPickerView> {

    /**
     * Seconds between automatic page advances while auto-scroll is active.
     */
    static final int MOVE_TO_NEXT_PAGE_DELAY_SECONDS = 4;
    /**
     * Both maps are keyed by view, so onDetach can remove exactly the listener and subscriptions
     * that onAttach added for that view.
     */
    private final Map<IStationPickerView, StationPickerViewListener> mViewListeners = new HashMap<>();
    private final Map<IStationPickerView, Disposable> mViewSubscriptions = new HashMap<>();
    private static final Logger LOG = Logger.FACTORY.create(StationPickerPresenter.class);

    @Inject StationPickerItemsModel mStationPickerItemsModel;
    @Inject ErrorHandler mErrorHandler;
    @Inject UserPreferences mPreferences;
    @Inject DefaultBrandProvider mDefaultBrandProvider;
    /**
     * Picks a random start page when the last played station is not in a GLOBAL list.
     */
    private final Random mRandomGenerator = new Random();

    @Inject
    StationPickerPresenter() {
    }

    @Override
    public void onAttach(final IStationPickerView view) {
        // The BehaviorSubject holds the current auto-scroll state and replays it to the switchMap
        // below, so the interval starts as soon as the first non-empty list arrives.
        final BehaviorSubject<Boolean> autoScrollSubject = BehaviorSubject.createDefault(mDefaultBrandProvider.get() == Brand.GLOBAL && !mPreferences.getUserInteractedWithStationPicker().get());
        final StationPickerViewListener listener = new StationPickerViewListener() {
            @Override
            public void onPressed() {
                // Saving the flag keeps auto-scroll off on later attaches, not only for this
                // subscription.
                mPreferences.getUserInteractedWithStationPicker().put(true);
                autoScrollSubject.onNext(false);
            }
        };

        view.addListener(listener);
        mViewListeners.put(view, listener);

        // share() multicasts one upstream subscription to the three chains below. The view's
        // network-error and data-error callbacks are handed to the error handler.
        final Observable<List<StationPickerItem>> stationsObservable = mStationPickerItemsModel.getStationPickerItemsObservable()
                                                                                               .compose(mErrorHandler
                                                                                                               .handleErrorsObservable(throwable -> view.onNetworkError(),
                                                                                                                                       throwable -> view.onDataError()))
                                                                                               .share();

        // The position chain is subscribed ahead of the data chain. The fragment reads the stored
        // position when it first gets data.
        mViewSubscriptions.put(view, new CompositeDisposable(

                stationsObservable.map(this::getInitialPosition)
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(view::setInitialPosition),

                stationsObservable.observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(view::setData),

                stationsObservable.filter(stationPickerItems -> !stationPickerItems.isEmpty())
                                  .firstElement()
                                  .flatMapObservable(stationPickerItems -> autoScrollSubject.switchMap(aBoolean -> {
                                      // The chain waits for the first non-empty list, then
                                      // switchMap swaps between a tick stream and an empty one
                                      // each time the subject changes, so a press cancels a
                                      // running interval.
                                      if (aBoolean) {
                                          // Each tick is checked again against the saved
                                          // preference, so a press on any attached view also stops
                                          // advances here.
                                          return Observable.interval(MOVE_TO_NEXT_PAGE_DELAY_SECONDS, TimeUnit.SECONDS, CustomSchedulers.delay())
                                                           .filter(aLong -> !mPreferences.getUserInteractedWithStationPicker().get());
                                      }
                                      else {
                                          return Observable.empty();
                                      }
                                  }))
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(aLong -> view.goToNextPage())));
    }

    @Override
    public void onDetach(final IStationPickerView view) {
        view.removeListener(mViewListeners.remove(view));
        // remove returns null for a view that was never attached, so this call then throws a
        // NullPointerException.
        mViewSubscriptions.remove(view).dispose();
    }

    /**
     * For a GLOBAL app it returns the index of the last played station, or a random index when
     * that station is absent, or 0 for an empty list. For other apps it looks up the last played
     * brand if its parent is the app brand, otherwise the app brand. For example, with items [A,
     * B, C], a GLOBAL app and B last played, it gives 1; with none of them last played it gives
     * nextInt(3), which is 0 to 2.
     */
    private Integer getInitialPosition(final List<StationPickerItem> items) {
        // Get last played Brand or GLOBAL if we can't access it for any reason.
        Brand lastPlayedBrand = Optional.ofNullable(mPreferences.getLastPlayedStation().get())
                                        .map(Brand::valueOfRespectingRemovedStations)
                                        .orElse(Brand.GLOBAL);

        Brand appSpecificBrand = mDefaultBrandProvider.get();
        if (appSpecificBrand.equals(Brand.GLOBAL)) {
            // Return the index for the last played station if it exists, otherwise return random station index
            int indexOfLastPlayedBrand = CollectionsKt.indexOfFirst(items, item -> item.getBrand() == lastPlayedBrand);
            // nextInt needs a positive bound, so an empty list returns 0 before it is reached.
            if (indexOfLastPlayedBrand == -1 && items.isEmpty()) {
                return 0;
            }
            return indexOfLastPlayedBrand == -1
                           ? mRandomGenerator.nextInt(items.size())
                           : indexOfLastPlayedBrand;
        }
        else {
            // Keep the last played station only when it is a child of the app's brand
            Brand brand = appSpecificBrand.equals(lastPlayedBrand.getParent())
                    ? lastPlayedBrand
                    : appSpecificBrand;

            // This can be -1 when no item has that brand, and the view gets that value unchanged.
            return getLastPlayedItemPosition(items, brand);
        }
    }

    /**
     * Returns the index of the first item whose brand is the same instance as brand, or -1.
     */
    private int getLastPlayedItemPosition(List<StationPickerItem> items, Brand brand) {
        return CollectionsKt.indexOfFirst(items, item -> item.getBrand() == brand);
    }
}
