package com.global.guacamole.mvi

/** What a screen shows. */
interface MviState
