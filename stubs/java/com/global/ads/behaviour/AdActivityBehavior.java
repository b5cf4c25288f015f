/*
 * Stand-in for the ad service's activity behaviour, which is not part of this build: it shows no
 * ads and leaves the activity's lifecycle alone.
 */
package com.global.ads.behaviour;

import com.global.core.behavioral.activity.IActivityBehavior;

public class AdActivityBehavior implements IActivityBehavior {
}
