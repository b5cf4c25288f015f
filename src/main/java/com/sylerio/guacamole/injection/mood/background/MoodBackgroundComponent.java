/*
 * Dagger subcomponent for one mood station's background work: it hands out the stream player model
 * and fills the injected fields of the mood service and notification strategy.
 */
package com.sylerio.guacamole.injection.mood.background;

import com.global.core.player.IStreamPlayerModel;
import com.sylerio.guacamole.playback.notification.strategies.MoodNotificationStrategy;
import com.sylerio.guacamole.playback.service.MoodServices;

import dagger.Subcomponent;

@MoodBackgroundScope
@Subcomponent(modules = {MoodBackgroundModule.class})
public interface MoodBackgroundComponent {

    IStreamPlayerModel getStreamModel();

    void inject(MoodServices moodServices);
    void inject(MoodNotificationStrategy moodNotificationStrategy);

}
