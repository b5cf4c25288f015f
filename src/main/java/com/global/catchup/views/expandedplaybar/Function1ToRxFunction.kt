/*
 * Adapts a Kotlin (Any) -> Any lambda to RxJava's Function interface by delegating apply.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.functions.Function

class Function1ToRxFunction(private val function: (Any) -> Any): Function<Any, Any> {
    override fun apply(o: Any): Any = function(o)
}
