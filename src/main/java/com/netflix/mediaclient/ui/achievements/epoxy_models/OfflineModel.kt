/*
 * A static card: Epoxy inflates achievement_card_offline, and nothing is bound because the model
 * has no fields.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

/** The card that tells the achievements list is shown offline. */
abstract class OfflineModel : EpoxyModelWithHolder<OfflineModel.Holder>() {
    override fun getDefaultLayout(): Int = R.layout.achievement_card_offline

    class Holder : EpoxyHolder() {
        /**
         * Holds the root view, which bindView sets before any use.
         */
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }
}
