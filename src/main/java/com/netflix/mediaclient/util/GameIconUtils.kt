/*
 * Resolves the icon declared in this app's own ApplicationInfo through the package manager on
 * every call.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.graphics.drawable.Drawable

/** The game's own icon, as the back-to-game button shows it. */
object GameIconUtils {
    fun getGameIcon(context: Context): Drawable = context.packageManager.getApplicationIcon(context.applicationInfo)
}
