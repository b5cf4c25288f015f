/*
 * Presents the list of moods to an IMoodSelectionView: onAttach registers a selection listener and
 * subscribes to the moods model, pushing a sorted list to the view or reporting network or data
 * errors, and onDetach undoes both. Listeners and subscriptions are kept per view in two maps
 * keyed by the view instance.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.core.IForegroundAnalytics;
import com.global.corecontracts.error.rx.IErrorHandler;
import com.global.guacamole.injection.scopes.ForegroundScope;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.types.Logger;
import com.sylerio.guacamole.mood.models.MoodsModel;
import com.sylerio.guacamole.mood.views.IMoodSelectionView;
import com.sylerio.guacamole.mood.views.MoodSelectionViewListener;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@ForegroundScope
public class MoodSelectionPresenter implements IPresenter<IMoodSelectionView> {

    private static final Logger LOG = Logger.FACTORY.create(MoodSelectionPresenter.class);

    @Inject IForegroundAnalytics mAnalytics;
    @Inject IErrorHandler mErrorHandler;

    @Inject MoodsModel mMoodsModel;

    private final Map<IMoodSelectionView, MoodSelectionViewListener> mViewListeners = new HashMap<>();
    private final Map<IMoodSelectionView, Subscription> mViewSubscriptions = new HashMap<>();


    @Inject
    MoodSelectionPresenter() {
    }

    @Override
    public void onAttach(IMoodSelectionView view) {
        mViewSubscriptions.put(view, new CompositeSubscription());
        // On a selection the station's display name is logged to analytics first, then passed with
        // the mood id to open the station view.
        final MoodSelectionViewListener moodSelectionViewListener = dto -> {
            mAnalytics.logSelectedMood(dto.getStation().getDisplayName());
            view.openMoodStationsView(dto.getId(), dto.getStation().getDisplayName());
        };
        view.addListener(moodSelectionViewListener);
        this.mViewListeners.put(view, moodSelectionViewListener);

        // CollectionsKt.sorted returns a new list in natural order, so the mood items must be
        // Comparable; handleErrors calls onNetworkError through its first callback and onDataError
        // through its second.
        mViewSubscriptions.put(view, mMoodsModel.getMoods()
                .map(CollectionsKt::sorted)
                .compose(mErrorHandler.handleErrors(throwable -> view.onNetworkError(), throwable ->  view.onDataError()))
                .subscribe(view::setData));
    }

    /**
     * Precondition: onAttach ran for this view, otherwise the subscription lookup returns null and
     * unsubscribe throws a NullPointerException.
     */
    @Override
    public void onDetach(IMoodSelectionView view) {
        view.removeListener(mViewListeners.remove(view));
        mViewSubscriptions.remove(view).unsubscribe();
    }

}
