package com.global.guacamole.mvi

/** Something the user or the system asks of a screen. */
interface MviIntent
