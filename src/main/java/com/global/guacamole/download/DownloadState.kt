/*
 * Lists the states a download can be in, with two separate failure causes.
 */
package com.global.guacamole.download

enum class DownloadState { NONE, PAUSED, PENDING, RUNNING, DONE, FAILED_UNKNOWN, FAILED_INSUFFICIENT_SPACE }
