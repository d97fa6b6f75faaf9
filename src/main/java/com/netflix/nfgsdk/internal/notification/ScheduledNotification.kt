/*
 * Parses the JSON once at construction and reads its two fields on each call.
 */
package com.netflix.nfgsdk.internal.notification

import org.json.JSONObject

/**
 * A local notification the game scheduled, read from the JSON data it reported: when it is due
 * ("notificationDateTime") and how many days ahead that is ("daysUntilScheduled"). The key names
 * are the CL event's field names; the code does not name them.
 */
class ScheduledNotification(jsonData: String) {
    private val data = JSONObject(jsonData)

    /**
     * getString throws JSONException when the key is missing; getLong also throws when the value
     * isn't numeric.
     */
    fun notificationDateTime(): String = data.getString("notificationDateTime")

    fun daysUntilScheduled(): Long = data.getLong("daysUntilScheduled")
}
