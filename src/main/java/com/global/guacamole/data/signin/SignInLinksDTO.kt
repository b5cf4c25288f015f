/*
 * Holds the terms, privacy and cookie policy links, each empty by default.
 */
package com.global.guacamole.data.signin

import java.io.Serializable

data class SignInLinksDTO(
    val termsConditionsLink: String = "",
    val privacyPolicyLink: String = "",
    val cookiePolicyLink: String = ""
) : Serializable
