/*
 * Gives a presenter access to one mini playbar: the stream and container it belongs to, setters
 * for what it displays, and a sign-in prompt. Click listeners are added and removed through
 * IListenableView.
 */
package com.global.guacamole.playback.playbar.view;

import com.global.guacamole.mvp.IListenableView;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.guacamole.playback.tracks.data.IImageUrl;

/** The mini playbar of one stream. */
public interface IPlaybarView extends IListenableView<PlaybarViewListener> {
    /**
     * The wildcard lets one view type hold an identifier of any stream kind.
     */
    StreamIdentifier<?> getStreamIdentifier();

    IPlaybarContainer getContainer();

    void openSignIn(Runnable onSignedIn);

    void setSkipVisibility(boolean visible);

    void setBuffering(boolean buffering);

    /** The action the play button offers. */
    void setPlaybackAction(StreamStatus.State action);

    void setTitle(String title, String artist);

    void setSubtitle(String subtitle);

    void setImageUrl(IImageUrl imageUrl);
}
