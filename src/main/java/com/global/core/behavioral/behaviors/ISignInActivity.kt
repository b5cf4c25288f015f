package com.global.core.behavioral.behaviors

/** A host activity that can put the sign-in gate in front of an action. */
interface ISignInActivity {
    fun showSignInGate(signInGateOrigin: String, onAuthenticated: () -> Unit)

    fun hasAccessToPremiumFeatures(): Boolean
}
