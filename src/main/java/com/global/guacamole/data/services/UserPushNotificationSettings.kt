package com.global.guacamole.data.services

/** For each brand id, whether the user takes that brand's push notifications. */
class UserPushNotificationSettings(val pushNotificationEnabledForBrand: MutableMap<Int, Boolean> = HashMap())
