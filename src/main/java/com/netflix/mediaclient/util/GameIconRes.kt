package com.netflix.mediaclient.util

import android.content.Context

/** The drawable resource of the game's own icon (0 when the game has none). */
fun getGameIconRes(context: Context): Int = context.applicationInfo.icon
