/*
 * Turns upstream failures into callbacks. Each error is classified as network or data and reported
 * after observeOn(schedulers.main). Network errors are then resubscribed under the retry policy,
 * and anything else completes the stream. The Single form reuses the Observable path, and the
 * RxJava 1 form converts in and out to run the same path.
 */
package com.global.error.rx2

import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.corecontracts.error.rx2.IRetryHandler
import com.global.guacamole.types.NetworkException
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.functions.Consumer
import rx.functions.Action1
import com.global.corecontracts.error.rx.IErrorHandler as IErrorHandler1

/**
 * Hands a network error to the network callback and any other error to the data callback, on the
 * main thread. Network errors are retried under the retry policy; a data error, or a network error
 * the policy gives up on, ends the stream quietly.
 */
class ErrorHandler(
    private val retryHandler: IRetryHandler,
    private val schedulers: SchedulersProvider
) : IErrorHandler, IErrorHandler1 {

    override fun <T> handleErrorsObservable(onNetworkError: Consumer<Throwable>, onDataError: Consumer<Throwable>) =
        ObservableTransformer<T, T> { upstream ->
            upstream.observeOn(schedulers.main).retryWhen { errors ->
                val networkErrors = errors
                    .doOnNext { (if (isNetworkError(it)) onNetworkError else onDataError).accept(it) }
                    .takeWhile { isNetworkError(it) }
                Observable.wrap(retryHandler.handleWithConnectivityAndBackoff().apply(networkErrors))
                    .map { Unit }
                    .onErrorResumeNext(Observable.empty())
            }
        }

    override fun <T> handleErrorsSingle(onNetworkError: Consumer<Throwable>, onDataError: Consumer<Throwable>) =
        SingleTransformer<T, T> { upstream ->
            upstream.toObservable()
                .compose(handleErrorsObservable<T>(onNetworkError, onDataError))
                .concatWith(Observable.never())
                .firstOrError()
        }

    override fun <T> handleErrors(onNetworkError: Action1<Throwable>, onDataError: Action1<Throwable>) =
        rx.Observable.Transformer<T, T> { upstream ->
            RxJavaInterop.toV1Observable(
                RxJavaInterop.toV2Observable(upstream)
                    .compose(handleErrorsObservable<T>(Consumer { onNetworkError.call(it) }, Consumer { onDataError.call(it) })),
                BackpressureStrategy.BUFFER
            )
        }

    private fun isNetworkError(error: Throwable) = NetworkException(error).kind == NetworkException.Kind.NETWORK
}
