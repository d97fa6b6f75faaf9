/*
 * A notification popup showing an avatar, a title and a body. The constructor inflates the social
 * notification layout into this view. Each property setter pushes its value into the matching
 * bound child view. Title and body hide their views when set to null.
 */
package com.netflix.games.social.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.games.util.ViewBindings
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class SocialNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {
    /**
     * These bindings are public, so callers can also reach the child views directly.
     */
    val avatarView: Lazy<NetflixImageView> = ViewBindings.bindView(this, R.id.avatar)
    val bodyView: Lazy<NetflixTextView> = ViewBindings.bindView(this, R.id.body)
    val titleView: Lazy<NetflixTextView> = ViewBindings.bindView(this, R.id.title)

    var avatarUrl: String? = null
        set(value) {
            field = value
            // A null URL is stored but not passed to showImage, so the avatar view keeps whatever
            // it already shows.
            value?.let { avatarView.value.showImage(it) }
        }

    var title: String? = null
        set(value) {
            field = value
            titleView.value.text = value
            // Only null hides the title; an empty string leaves it VISIBLE and blank.
            titleView.value.visibility = value?.let { View.VISIBLE } ?: View.GONE
        }

    var body: String? = null
        set(value) {
            field = value
            bodyView.value.text = value
            bodyView.value.visibility = value?.let { View.VISIBLE } ?: View.GONE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification, this)
    }
}
