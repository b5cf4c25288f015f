package com.global.core.injection;

import io.reactivex.Scheduler;

/** The schedulers the app works on: one for background work, one for the main thread. */
public class SchedulersProvider {

    private final Scheduler mBackground;
    private final Scheduler mMain;

    public SchedulersProvider(Scheduler background, Scheduler main) {
        mBackground = background;
        mMain = main;
    }

    public Scheduler getBackground() {
        return mBackground;
    }

    public Scheduler getMain() {
        return mMain;
    }
}
