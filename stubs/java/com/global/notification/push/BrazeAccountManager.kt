/*
 * Stand-in for the push service's account, which can't be had here: syncing hands the per-brand
 * choices stored in the app's preferences to the push subscription stand-in.
 */
package com.global.notification.push

import com.global.guacamole.storage.Preferences

class BrazeAccountManager(private val preferences: Preferences, private val subscriber: PushNotificationSubscriber) {

    fun syncSubscribedTopics() {
        preferences.userPushNotificationSettings.get()?.pushNotificationEnabledForBrand
            ?.forEach { (brandId, on) -> subscriber.setSubscriptionToBrand(brandId, on) }
    }
}
