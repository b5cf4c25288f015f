/*
 * Answers a GetMetadataAction with reducers built from the catch-up interactor's playbar metadata
 * stream. Each emitted metadata value becomes one metadataReducer, with subscription on the
 * background scheduler and delivery on the main one.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class MetadataHandler(private val scope: CatchUpExpandedPlaybarCreateScope) :
    (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<@JvmSuppressWildcards ((CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState)> {
    /**
     * The action value is not read. subscribeOn still moves the whole upstream subscription to the
     * background scheduler, even though it is placed after map.
     */
    override fun invoke(it: CatchUpExpandedPlaybarAction.GetMetadataAction): Observable<@JvmSuppressWildcards ((CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState)> =
        scope.factory.catchUpInteractor.getPlaybarMetadata()
            .map(MetadataToReducer)
            .subscribeOn(scope.factory.schedulers.background)
            .observeOn(scope.factory.schedulers.main)
}
