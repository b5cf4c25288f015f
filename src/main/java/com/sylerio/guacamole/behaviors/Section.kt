package com.sylerio.guacamole.behaviors

/** The part of the station picker a screen belongs to. */
enum class Section { MOOD, PLAYLIST }
