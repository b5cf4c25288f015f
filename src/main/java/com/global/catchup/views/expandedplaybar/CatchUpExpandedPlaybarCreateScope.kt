package com.global.catchup.views.expandedplaybar

/** Gives the core's handlers the factory's dependencies. */
class CatchUpExpandedPlaybarCreateScope(val factory: CatchUpExpandedPlaybarMviCoreFactory)
