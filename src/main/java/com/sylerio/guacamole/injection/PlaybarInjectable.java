package com.sylerio.guacamole.injection;

import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;

/** A graph that holds the presenter of a stream's mini playbar. */
public interface PlaybarInjectable {
    IPresenter<IPlaybarView> getPlaybarPresenter();
}
