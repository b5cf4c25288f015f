/*
 * Carries one nullable enabled flag, which is null when the JSON leaves it out.
 */
package com.global.guacamole.data.mood

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MoodTextDTO(
        @SerializedName("enabled")
        val enabled: Boolean? = null
) : Serializable
