/*
 * Koin singles for app-wide UI services. The retry and error handlers are each bound under both
 * the rx and rx2 contract interfaces, so code on either RxJava version gets the same instance.
 */
package com.sylerio.guacamole.injection.koin

import com.global.core.ConnectivityManagerWrapper
import com.global.core.behavioral.behaviors.SearchFragmentBehavior
import com.global.error.rx2.ErrorHandler
import com.global.error.rx2.RetryHandler
import com.global.guacamole.messages.IMessageBus
import com.global.guacamole.messages.MessageBus
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module
import com.global.corecontracts.error.rx.IErrorHandler as IErrorHandler1
import com.global.corecontracts.error.rx.IRetryHandler as IRetryHandler1
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.corecontracts.error.rx2.IRetryHandler

/** The shared UI services: messages, connectivity, error and retry handling. */
val uiModule = module {
    single<IMessageBus> { MessageBus() }
    single { ConnectivityManagerWrapper(androidContext()) }
    // One RetryHandler serves both the rx2 interface and the aliased rx interface.
    single { RetryHandler(get(), get()) } binds arrayOf(IRetryHandler::class, IRetryHandler1::class)
    // Asking explicitly for the rx2 IRetryHandler resolves, through the bind above, to the same
    // RetryHandler single.
    single { ErrorHandler(get<IRetryHandler>(), get()) } binds arrayOf(IErrorHandler::class, IErrorHandler1::class)
    // A new behavior for each request.
    factory { SearchFragmentBehavior() }
}
