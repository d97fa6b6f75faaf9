/*
 * A notification popup with a single body line. The constructor inflates the batched social layout
 * into this view. Setting body writes the text into the bound body view and shows or hides it.
 */
package com.netflix.games.social.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.games.util.ViewBindings
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class BatchedSocialNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {
    private val bodyView: Lazy<NetflixTextView> = ViewBindings.bindView(this, R.id.body)

    var body: String? = null
        set(value) {
            field = value
            bodyView.value.text = value
            // Only null collapses the view to GONE; an empty string is non-null, so it stays
            // VISIBLE with no text.
            bodyView.value.visibility = value?.let { View.VISIBLE } ?: View.GONE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification_batched, this)
    }
}
