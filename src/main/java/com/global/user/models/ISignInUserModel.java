package com.global.user.models;

/** The signed-in state of the user, as the sign-in service reports it. */
public interface ISignInUserModel {
    /** True while the user must sign in before using gated features. */
    boolean shouldShowSignInGate();
}
