/*
 * A provider yields an ImageLoader, whose suspending calls fetch one URL as a drawable, a bitmap
 * or a blurred bitmap.
 */
package com.netflix.e

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Hands out the image loader of a screen (GlideImageLoaderProvider binds one to an activity).
 */
interface ImageLoaderProvider {
    fun imageLoader(): ImageLoader
}

/**
 * Loads an image url as a drawable, a bitmap or a blurred bitmap.
 */
interface ImageLoader {
    suspend fun preload(url: String): Drawable
    suspend fun loadBitmap(url: String): Bitmap
    suspend fun loadBlurred(url: String): Bitmap
}
