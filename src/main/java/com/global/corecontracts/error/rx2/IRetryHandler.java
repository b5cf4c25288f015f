package com.global.corecontracts.error.rx2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** Retry policy for {@code retryWhen}: waits for connectivity and backs off; gives up after a bound. */
public interface IRetryHandler {
    Function<Observable<Throwable>, ObservableSource<?>> handleWithConnectivityAndBackoff();
}
