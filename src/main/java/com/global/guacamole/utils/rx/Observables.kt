package com.global.guacamole.utils.rx

import rx.Observable

/** Zips the observables into lists of their items, in order; no observables give an empty stream. */
fun <T> zip(observables: List<Observable<T>>): Observable<List<T>> =
    if (observables.isEmpty()) Observable.empty()
    else Observable.zip(observables) { items -> items.map { @Suppress("UNCHECKED_CAST") (it as T) } }
