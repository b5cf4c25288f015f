package com.global.guacamole.mvi

/** The work an intent resolves to. */
interface MviAction
