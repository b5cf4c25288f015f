/*
 * Carries one nullable enabled flag, so an absent value stays distinct from false.
 */
package com.global.guacamole.data.mood

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoodPhoneDTO(
    @SerializedName("enabled")
    val enabled: Boolean? = null
) : Serializable
