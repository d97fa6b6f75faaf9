/*
 * Holder that keeps the item view handed to bindView; reading view before bindView throws, since
 * it is lateinit.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

/** Epoxy holder that keeps the item view it was bound to. */
open class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }
}
