/*
 * Stand-in for the audience-measurement service, which is not part of this build. It measures
 * nothing: it gives one empty set of segments at once, so a stream's address is built as usual.
 */
package com.global.core;

import com.global.guacamole.data.NielsenUserData;

import io.reactivex.Observable;

public class NielsenProvider {
    public Observable<NielsenUserData> loadSegments() {
        return Observable.just(new NielsenUserData());
    }
}
