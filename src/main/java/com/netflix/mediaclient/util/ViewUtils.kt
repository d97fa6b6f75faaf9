/*
 * Enlarges a small view's touch target through a TouchDelegate on its parent. The area is worked
 * out after layout, so the hit rectangle has real bounds.
 */
package com.netflix.mediaclient.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object ViewUtils {
    /**
     * Gives [child] a touch area of at least [minSize] pixels each way, handed on by [parent] (its
     * direct parent) once laid out.
     */
    fun ensureMinTouchSize(parent: View, child: View, minSize: Int) {
        parent.post {
            val area = Rect()
            child.getHitRect(area)
            // A 30-pixel-wide child with minSize 48 gains 9 pixels on each side; a child that is
            // already wider gains none.
            val extraWidth = (minSize - area.width()).coerceAtLeast(0) / 2
            val extraHeight = (minSize - area.height()).coerceAtLeast(0) / 2
            area.inset(-extraWidth, -extraHeight)
            parent.touchDelegate = TouchDelegate(area, child)
        }
    }
}
