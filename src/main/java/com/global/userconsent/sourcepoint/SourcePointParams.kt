package com.global.userconsent.sourcepoint

import java.io.Serializable

/** What the consent platform needs to show the consent form of one site. */
data class SourcePointParams(
    val accountId: Int,
    val siteId: Int,
    val siteName: String,
    val privacyManagerId: String,
    val showPrivacyManager: Boolean
) : Serializable
