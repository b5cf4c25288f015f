package com.global.guacamole.utils.rx

import rx.functions.Action1
import rx.functions.Action2

/** An action on a pair that hands its two parts to the given action. */
fun <A, B> paired(action: Action2<A, B>): Action1<Pair<A, B>> = Action1 { (first, second) -> action.call(first, second) }
