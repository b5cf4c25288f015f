package com.sylerio.audioservice.notification

import rx.Observable

/** What the playback notification of one stream shows: its actions and its metadata. */
interface INotificationStrategy {
    /** The media session actions offered, as the bit flags of PlaybackStateCompat. */
    fun getActions(): Observable<Long>

    fun getMetadata(): Observable<StreamMetadata>

    fun combineActions(vararg actions: Long): Long = actions.fold(0L) { all, action -> all or action }
}
