/*
 * Supplies an image loader that is backed by Glide and tied to the given activity. Each suspending
 * method starts a Glide request and attaches a listener that holds the coroutine's continuation.
 * The method then suspends until that listener resumes it with a result or an error. If building
 * or submitting the request throws, the exception is caught and the coroutine is resumed with it.
 */
package com.netflix.e

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build

import com.bumptech.glide.Glide

import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GlideImageLoaderProvider(
    private val activity: Activity
) : ImageLoaderProvider {
    /**
     * The future returned by submit is dropped, because results arrive only through the listener.
     */
    @SuppressLint("CheckResult")
    override fun imageLoader(): ImageLoader {
        return object : ImageLoader {
            override suspend fun preload(url: String): Drawable = suspendCoroutine { cont ->
                runCatching {
                    val listener = DrawableListener(cont)
                    Glide.with(activity)
                        .load(url)
                        .listener(listener)
                        .submit()
                }.onFailure { cont.resumeWithException(it) }
            }

            override suspend fun loadBitmap(url: String): Bitmap = suspendCoroutine { cont ->
                runCatching {
                    val listener = BitmapListener(cont)
                    Glide.with(activity)
                        .asBitmap()
                        .load(url)
                        .listener(listener)
                        .submit()
                }.onFailure { cont.resumeWithException(it) }
            }

            override suspend fun loadBlurred(url: String): Bitmap = suspendCoroutine { cont ->
                runCatching {
                    var listener = BlurredBitmapListener(cont)

                    // On Android 12 or later, runCatching catches this throw, so the caller
                    // receives UnsupportedOperationException instead of a bitmap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
                    } else {
                        Glide.with(activity)
                            .asBitmap()
                            .load(url)
                            .transform(BlurTransformation(activity))
                            .listener(listener)
                            .submit()
                    }
                }.onFailure { cont.resumeWithException(it) }
            }
        }
    }
}
