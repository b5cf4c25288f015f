/*
 * Emits a screen's intents and renders states; BaseMviPresenter feeds one into the other.
 */
package com.global.guacamole.mvi

import io.reactivex.Observable

interface MviView<I : MviIntent, S : MviState> {
    fun getIntentObservable(): Observable<I>

    fun render(state: S)
}
