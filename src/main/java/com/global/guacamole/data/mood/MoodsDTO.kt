/*
 * Wraps the services list of a moods response, whose MoodServiceWithIdDTO entries sort by
 * sortOrder.
 */
package com.global.guacamole.data.mood

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MoodsDTO(
        @SerializedName("services")
        val services: List<MoodServiceWithIdDTO>? = emptyList()
) : Serializable
