package com.global.corecontracts.error.rx2;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;

/**
 * Tells a network error (an I/O failure) from a data error and hands each to its callback on the
 * main thread. The stream does not fail: after a network error it is retried while the retry
 * policy allows, otherwise an Observable completes and a Single stays silent.
 */
public interface IErrorHandler {
    <T> ObservableTransformer<T, T> handleErrorsObservable(Consumer<Throwable> onNetworkError, Consumer<Throwable> onDataError);

    <T> SingleTransformer<T, T> handleErrorsSingle(Consumer<Throwable> onNetworkError, Consumer<Throwable> onDataError);
}
