/*
 * Holds a mood service's station display name, name and tag line, mapped from snake_case JSON
 * keys.
 */
package com.global.guacamole.data.mood

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MoodStationDTO(
        @SerializedName("display_name")
        val displayName: String,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("tag_line")
        val tagLine: String? = null
) : Serializable
