package com.global.core

/** The installed app's version name and code. */
data class VersionInfo(val name: String, val code: Long)
