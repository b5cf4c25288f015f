/*
 * Groups the sign-in legal links, the feedback email and subject, and the Alexa switch in one
 * serializable object.
 */
package com.global.guacamole.data.services

import com.global.guacamole.data.signin.SignInLinksDTO
import java.io.Serializable

/** The app-wide features of the global configuration. */
data class GlobalFeaturesDTO(
    val signIn: SignInFeatureDTO = SignInFeatureDTO(),
    val feedback: FeedbackDataDTO = FeedbackDataDTO(),
    val alexa: AlexaFeatureDTO = AlexaFeatureDTO()
) : Serializable

data class SignInFeatureDTO(val links: SignInLinksDTO = SignInLinksDTO()) : Serializable

data class FeedbackDataDTO(val email: String = "", val subject: String = "") : Serializable

/**
 * Built with no arguments, enabled is false, so isAlexaEnabled reports false.
 */
data class AlexaFeatureDTO(val enabled: Boolean = false) : Serializable
