package com.global.corecontracts.error.rx;

import rx.Observable;
import rx.functions.Func1;

/** The RxJava 1 retry policy, passed to {@code retryWhen} as it is. */
public interface IRetryHandler extends Func1<Observable<? extends Throwable>, Observable<?>> {
}
