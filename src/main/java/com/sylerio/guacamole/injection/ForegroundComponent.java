package com.sylerio.guacamole.injection;

/** What the app's screens take from the foreground graph. */
public interface ForegroundComponent {
}
