/*
 * What a social-links presenter can ask of its view: show or hide the whole section and each
 * network's button, set the header text, and open a link given as both an app URL and a web URL.
 */
package com.sylerio.guacamole.live.views;

/** A screen with a station's social links. */
public interface ISocialView {
    void setSocialVisibility(boolean visibility);

    void setSocialHeader(String header);

    void setFacebookButtonVisibility(boolean visibility);

    void setTwitterButtonVisibility(boolean visibility);

    void setInstagramButtonVisibility(boolean visibility);

    void setSnapchatButtonVisibility(boolean visibility);

    void openAppOrUrl(String appUrl, String url);
}
