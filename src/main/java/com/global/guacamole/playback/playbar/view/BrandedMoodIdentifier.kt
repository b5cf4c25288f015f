/*
 * Bundles a mood stream identifier with a brand as one value-equal pair.
 */
package com.global.guacamole.playback.playbar.view

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.identifiers.MoodStreamIdentifier

data class BrandedMoodIdentifier(val identifier: MoodStreamIdentifier, val brand: Brand)
