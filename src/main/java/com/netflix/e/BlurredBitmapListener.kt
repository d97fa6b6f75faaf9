/*
 * Bridges a Glide bitmap request to a suspended coroutine after the blur transformation has run on
 * the result. The stored continuation is resumed once, with either the transformed bitmap or the
 * load exception.
 */
package com.netflix.e

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import android.graphics.Bitmap

import kotlin.Result
import kotlin.coroutines.Continuation

class BlurredBitmapListener(
    private val continuation: Continuation<Bitmap>
) : RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // A continuation can be resumed only once, so each listener instance serves a single
        // request.
        continuation.resumeWith(Result.success(resource!!))
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide go on with its own failure handling, such as the target's
        // error callback.
        continuation.resumeWith(Result.failure(e!!))
        return false
    }
}
