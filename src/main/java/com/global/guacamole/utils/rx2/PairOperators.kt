/*
 * Extensions that filter or map a stream of pairs with two-argument functions, destructuring each
 * pair first.
 */
package com.global.guacamole.utils.rx2

import io.reactivex.Observable

fun <A, B> Observable<Pair<A, B>>.filterPair(predicate: (A, B) -> Boolean): Observable<Pair<A, B>> =
    filter { (first, second) -> predicate(first, second) }

fun <A, B, R> Observable<Pair<A, B>>.mapPair(mapper: (A, B) -> R): Observable<R> =
    map { (first, second) -> mapper(first, second) }
