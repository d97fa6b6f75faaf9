package com.netflix.mediaclient.util

import android.content.Context
import android.graphics.drawable.Drawable

object GameIconUtils {
    /** The game app's launcher icon. */
    fun getGameIcon(context: Context): Drawable = context.packageManager.getApplicationIcon(context.applicationInfo)
}
