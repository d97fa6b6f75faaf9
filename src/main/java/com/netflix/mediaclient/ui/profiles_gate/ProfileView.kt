/*
 * A profile tile that inflates profile_view into itself and exposes the name, handle, avatar, PIN
 * lock and handle icon children found by id. To accessibility services it reports itself as a
 * button.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.netflix.games.views.ViewBinder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each child is looked up by id through a ViewBinder delegate. The ids must exist in the
     * layout that init inflates.
     */
    val profileName: NetflixTextView by ViewBinder.bindView(this, R.id.profile_name)
    val profileHandle: NetflixTextView by ViewBinder.bindView(this, R.id.profile_handle)
    val profileHandleContainer: LinearLayout by ViewBinder.bindView(this, R.id.profile_handle_container)
    val avatar: NetflixImageView by ViewBinder.bindView(this, R.id.avatar)
    val pinLock: NetflixImageView by ViewBinder.bindView(this, R.id.avatar_pin_lock)
    val profileHandleIcon: NetflixImageView by ViewBinder.bindView(this, R.id.icon_handle)

    init {
        LayoutInflater.from(context).inflate(R.layout.profile_view, this)
    }

    /**
     * Makes screen readers announce this FrameLayout as a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
