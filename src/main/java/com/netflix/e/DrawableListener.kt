/*
 * Turns the callbacks of a Glide drawable request into the result of a suspended coroutine. The
 * stored continuation is resumed with the loaded drawable on success or with the exception on
 * failure.
 */
package com.netflix.e

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlin.Result
import kotlin.coroutines.Continuation

class DrawableListener(
    private val continuation: Continuation<Drawable>
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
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
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        continuation.resumeWith(Result.failure(e!!))
        return false
    }
}
