/*
 * Builds the retryWhen policy shared by both RxJava versions. Each error is paired with its
 * attempt number, waits a doubling delay, then waits for the next connected signal before allowing
 * a resubscribe. The RxJava 1 call converts the error stream to version 2, runs the same policy
 * and converts the result back.
 */
package com.global.error.rx2

import com.global.core.ConnectivityManagerWrapper
import com.global.core.injection.SchedulersProvider
import com.global.corecontracts.error.rx2.IRetryHandler
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import com.global.corecontracts.error.rx.IRetryHandler as IRetryHandler1

/**
 * Retries a failed stream after 1 s, 2 s, then 4 s, each time once the device is connected; the
 * next failure after that is passed on.
 */
class RetryHandler(
    private val connectivity: ConnectivityManagerWrapper,
    private val schedulers: SchedulersProvider
) : IRetryHandler, IRetryHandler1 {

    override fun handleWithConnectivityAndBackoff() = Function<Observable<Throwable>, ObservableSource<*>> { errors ->
        errors.zipWith(Observable.range(1, MAX_RETRIES + 1), BiFunction { error: Throwable, attempt: Int -> error to attempt })
            .concatMap { (error, attempt) ->
                if (attempt > MAX_RETRIES) {
                    Observable.error<Boolean>(error)
                } else {
                    // The delay is 1000 ms shifted left by attempt - 1, so attempt 3 gives 1000
                    // shl 2 = 4000 ms.
                    Observable.timer(BACKOFF_MILLIS shl (attempt - 1), TimeUnit.MILLISECONDS, schedulers.background)
                        .flatMap { connectivity.connectivityChanges().filter { it }.take(1) }
                }
            }
    }

    override fun call(errors: rx.Observable<out Throwable>): rx.Observable<*> = RxJavaInterop.toV1Observable(
        Observable.wrap(handleWithConnectivityAndBackoff().apply(RxJavaInterop.toV2Observable(errors).cast(Throwable::class.java))),
        BackpressureStrategy.BUFFER
    )

    companion object {
        const val MAX_RETRIES = 3
        private const val BACKOFF_MILLIS = 1000L
    }
}
