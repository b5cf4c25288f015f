/*
 * Keeps the choice of scheduler for timed work in one place; delay returns RxJava's computation
 * scheduler, so timers run on its shared pool.
 */
package com.global.guacamole.utils.rx2;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Schedulers for timed work (polling, delays). */
public final class CustomSchedulers {

    private CustomSchedulers() {
    }

    public static Scheduler delay() {
        return Schedulers.computation();
    }
}
