/*
 * Contract the notification popup uses to find the game menu button over an activity, both as a
 * screen rectangle and as a Location.
 */
package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect
import com.netflix.games.player.access.Location

/** Where the game menu button stands over [Activity]'s window, so notifications can keep clear of it. */
interface GameMenuButtonInfoProvider {
    fun getRectOnScreen(activity: Activity): Rect

    fun getLocation(activity: Activity): Location
}
