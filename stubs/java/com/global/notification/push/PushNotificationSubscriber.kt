/*
 * Stand-in for the push service's topic subscriptions, which can't be had here: it only keeps, in
 * memory, the brand ids whose notifications the user takes.
 */
package com.global.notification.push

class PushNotificationSubscriber {
    private val brandIds = mutableSetOf<Int>()

    val subscribedBrandIds: Set<Int>
        get() = brandIds.toSet()

    fun setSubscriptionToBrand(brandId: Int, subscribed: Boolean) {
        if (subscribed) brandIds += brandId else brandIds -= brandId
    }
}
