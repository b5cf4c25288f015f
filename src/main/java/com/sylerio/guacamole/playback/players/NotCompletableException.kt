package com.sylerio.guacamole.playback.players

/** A stream that has no end reported that it completed. */
class NotCompletableException : RuntimeException("This stream cannot complete")
