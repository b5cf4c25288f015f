package com.sylerio.guacamole.injection;

import com.sylerio.guacamole.mood.views.PlaylistPlaybackActivity;

/** The screens' graph of one playlist. */
public interface PlaylistComponent extends PlaybarInjectable {
    void inject(PlaylistPlaybackActivity activity);
}
