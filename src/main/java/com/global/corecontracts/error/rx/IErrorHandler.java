package com.global.corecontracts.error.rx;

import rx.Observable;
import rx.functions.Action1;

/** The RxJava 1 form of {@link com.global.corecontracts.error.rx2.IErrorHandler}. */
public interface IErrorHandler {
    <T> Observable.Transformer<T, T> handleErrors(Action1<Throwable> onNetworkError, Action1<Throwable> onDataError);
}
