package com.sylerio.guacamole.behaviors.navigation

import com.global.core.behavioral.activity.IActivityBehavior

/** The app-wide navigation of a screen; screens without navigation of their own keep its defaults. */
class NavigatorBehavior : IActivityBehavior
