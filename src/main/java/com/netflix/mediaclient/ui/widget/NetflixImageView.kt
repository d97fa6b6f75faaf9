/*
 * An AppCompat image view with one helper that loads an image URL through Glide.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** The SDK's image view; layouts and bindings refer to it by this type. */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /** Loads the image at [url] into this view (Glide). */
    fun showImage(url: String) {
        // Glide.with(this) ties the request to the lifecycle of the view's host, and into(this)
        // replaces any earlier request on the same view.
        Glide.with(this).load(url).into(this)
    }
}
