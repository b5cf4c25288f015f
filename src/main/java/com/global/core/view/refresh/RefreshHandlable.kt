package com.global.core.view.refresh

import io.reactivex.Observable

/** A pull-to-refresh source: emits on each refresh request and shows its spinner until told. */
interface RefreshHandlable {
    val observable: Observable<*>

    fun setLoading(isLoading: Boolean)
}
