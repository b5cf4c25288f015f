/*
 * Callbacks a social view sends its listener when the call, text message, or any of four social
 * network buttons is tapped.
 */
package com.sylerio.guacamole.live.views;

public interface ISocialViewListener {
    void onCallButtonClicked();

    void onTextMessageButtonClicked();

    void onTwitterButtonClicked();

    void onFacebookButtonClicked();

    void onSnapchatButtonClicked();

    void onInstagramButtonClicked();
}
