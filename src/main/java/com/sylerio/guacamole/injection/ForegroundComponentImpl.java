package com.sylerio.guacamole.injection;

/**
 * The foreground graph, written by hand over the checked-in factories and members injectors;
 * app-wide objects come from Koin. Scoped objects are held once per component.
 */
final class ForegroundComponentImpl implements ForegroundComponent {
}
