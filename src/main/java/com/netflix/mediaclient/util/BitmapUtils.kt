/*
 * createBitmap applies the rotation to the whole source and returns a new filtered bitmap with
 * width and height swapped, so 1920×1080 becomes 1080×1920.
 */
package com.netflix.mediaclient.util

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapUtils {
    /**
     * A landscape overlay turned for a portrait screen: rotated a quarter turn, so a fade that runs
     * across the width runs down the height.
     */
    fun adjustForPortrait(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply { postRotate(90f) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
