/*
 * Child injection graph, built from MoodForegroundModule under MoodForegroundScope, that fills the
 * injected fields of the mood playback screen and the mood notification strategy, adding to what
 * PlaybarInjectable declares.
 */
package com.sylerio.guacamole.injection.mood.foreground;

import com.sylerio.guacamole.injection.PlaybarInjectable;
import com.sylerio.guacamole.mood.views.MoodPlaybackActivity;
import com.sylerio.guacamole.playback.notification.strategies.MoodNotificationStrategy;

import dagger.Subcomponent;

@MoodForegroundScope
@Subcomponent(modules = {MoodForegroundModule.class})
public interface MoodForegroundComponent extends PlaybarInjectable {

	void inject(MoodPlaybackActivity activity);

	void inject(MoodNotificationStrategy moodNotificationStrategy);
}
