/*
 * Epoxy model showing an image: bind casts the holder's view to ImageView and has Glide load url
 * into it. It then sets the description, optional background colour and click listener from the
 * fields.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.netflix.nfgsdk.R

/** An image loaded from a URL, with its description, background colour and click. */
abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {
    var onClick: View.OnClickListener? = null
    var url: String? = null
    var contentDescription: CharSequence? = null
    var backgroundColor: Int? = null

    override fun getDefaultLayout(): Int = R.layout.epoxy_image_url

    override fun bind(holder: Holder) {
        val imageView = holder.view as ImageView
        Glide.with(imageView).load(url).into(imageView)
        imageView.contentDescription = contentDescription
        // A null colour leaves the view's current background, which on a recycled view may come
        // from an earlier bind.
        backgroundColor?.let { imageView.setBackgroundColor(it) }
        imageView.setOnClickListener(onClick)
    }

    class Holder : KotlinEpoxyHolder()
}
