/*
 * Lists the show kinds, only PODCAST here; DownloadsModel uses lowercased names as folder names.
 */
package com.global.guacamole.download

enum class ShowType { PODCAST }
