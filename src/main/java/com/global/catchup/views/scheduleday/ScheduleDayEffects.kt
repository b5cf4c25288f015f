/*
 * Navigation effects for the schedule day view; GoToEpisode is a Link that carries the episode
 * href, show id, brand and origin.
 */
package com.global.catchup.views.scheduleday

import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.navigation.Link

sealed class ScheduleDayEffects : Link() {
    data class GoToEpisode(
        val episodeHref: String,
        val showId: String,
        val brand: Brand,
        override val origin: String
    ) : ScheduleDayEffects()
}
