/*
 * Groups the optional mood, social and radio feature blocks; any block missing from the JSON stays
 * null.
 */
package com.global.guacamole.data.mood

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoodFeaturesDTO(
    @SerializedName("mood")
    val mood: MoodDTO? = null,
    @SerializedName("social")
    val social: MoodSocialDTO? = null,
    @SerializedName("radio")
    val radio: MoodRadioDTO? = null
) : Serializable
