package com.global.catchup.views.expandedplaybar

/** Gives the core's handlers the factory's dependencies. */
class CatchUpExpandedPlaybarCreateScope(val factory: CatchUpExpandedPlaybarMviCoreFactory) {
    val outer: CatchUpExpandedPlaybarMviCoreFactory get() = factory
}

typealias CatchUpExpandedPlaybarMviCoreFactoryCreate = CatchUpExpandedPlaybarCreateScope

typealias CatchUpExpandedPlaybarMviCoreFactoryCreate1 = CatchUpExpandedPlaybarCreateScope
