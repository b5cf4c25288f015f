package com.global.core;

/** Where the sign-in gate was met; the sign-in screen is told which. */
public enum SignInGateOrigin {
    PLAYLISTS("playlists"),
    PODCASTS("podcasts"),
    HD_AUDIO("hd_audio");

    private final String mScreen;

    SignInGateOrigin(String screen) {
        mScreen = screen;
    }

    public String getScreen() {
        return mScreen;
    }
}
