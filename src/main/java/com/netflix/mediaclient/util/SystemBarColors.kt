/*
 * Alpha 0x80 is 128 of 255, about half opaque, over an even dark gray.
 */
package com.netflix.mediaclient.util

import android.graphics.Color

object SystemBarColors {
    /** The translucent dark scrim behind the navigation bar of an edge-to-edge SDK screen. */
    @JvmStatic
    fun navigationBarScrim(): Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}
