package com.global.guacamole.mvi

import io.reactivex.Observable
import kotlin.reflect.KClass

/**
 * Resolves each intent to an action through the resolver registered for its class, hands every
 * action to all processors, and folds the reducers they emit into the state.
 */
class MviCore {

    val intentResolverMap: MutableMap<KClass<out MviIntent>, (MviIntent) -> MviAction> = HashMap()

    private val processors = ArrayList<(Observable<MviAction>) -> Observable<*>>()

    /** Handed to intent registrars; they write to [intentResolverMap]. */
    class IntentsBuilder

    fun intents(vararg registrars: (IntentsBuilder) -> Unit) {
        val builder = IntentsBuilder()
        registrars.forEach { it(builder) }
    }

    /** Each processor turns the actions into reducers of the state. */
    @Suppress("UNCHECKED_CAST")
    fun <A : MviAction> actions(vararg processors: (Observable<A>) -> Observable<*>) {
        processors.mapTo(this.processors) { it as (Observable<MviAction>) -> Observable<*> }
    }

    fun resolve(intent: MviIntent): MviAction {
        val resolver = intentResolverMap[intent::class]
            ?: throw IllegalStateException("No intent resolver for ${intent::class}")
        return resolver(intent)
    }

    /**
     * The processors subscribe before the first action is let through, so an intent emitted at
     * subscription reaches all of them.
     */
    @Suppress("UNCHECKED_CAST")
    fun <I : MviIntent, S : MviState> states(intents: Observable<I>, initialState: S): Observable<S> =
        intents.map { resolve(it) }
            .publish { actions -> Observable.merge(processors.map { it(actions) }) }
            .scan(initialState) { state, reducer -> (reducer as (S) -> S)(state) }
}
