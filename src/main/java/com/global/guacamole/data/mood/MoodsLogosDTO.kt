/*
 * Holds the mood's square logo value from the JSON key square, which is null when absent.
 */
package com.global.guacamole.data.mood

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MoodsLogosDTO(
        @SerializedName("square")
        val square: String? = null
) : Serializable
