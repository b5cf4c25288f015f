package com.global.guacamole.playback.playbar;

import com.global.guacamole.playback.playbar.view.IPlaybarContainer;
import com.global.guacamole.playback.playbar.view.IPlaybarView;

import java.util.Map;
import java.util.WeakHashMap;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A playbar presenter that knows, for each screen hosting its playbar, whether that screen is the
 * stream's own home screen (where the playbar shows the station rather than the track).
 */
public class ContextualPlaybarPresenter {

    private final Map<IPlaybarContainer, BehaviorSubject<Boolean>> mHomeScreens = new WeakHashMap<>();

    public void onAttach(IPlaybarView view) {
    }

    public void onDetach(IPlaybarView view) {
    }

    private synchronized BehaviorSubject<Boolean> homeScreen(IPlaybarContainer container) {
        BehaviorSubject<Boolean> subject = mHomeScreens.get(container);
        if (subject == null) {
            subject = BehaviorSubject.create(false);
            mHomeScreens.put(container, subject);
        }
        return subject;
    }

    public Observable<Boolean> getIsDisplayingHomeScreenObservable(IPlaybarContainer container) {
        return homeScreen(container).distinctUntilChanged();
    }

    public void setDisplayingHomeScreen(IPlaybarContainer container, boolean displayingHomeScreen) {
        homeScreen(container).onNext(displayingHomeScreen);
    }
}
