/*
 * Holds a mood's background image and double-cell flag, mapped from snake_case JSON keys by Gson.
 */
package com.global.guacamole.data.mood

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoodDTO(
    @SerializedName("background_image")
    val backgroundImage: String = "",
    @SerializedName("is_double_cell")
    val isDoubleCell: Boolean = false
) : Serializable
