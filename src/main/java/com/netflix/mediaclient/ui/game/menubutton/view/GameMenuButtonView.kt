/*
 * Base view for the game menu button that shows the current profile's avatar and a welcome header.
 * Assigning userAgent drives the whole update: it loads the avatar with Glide, builds the header
 * from the localized welcome string and copies that text into contentDescription. The avatar and
 * header views are looked up lazily, so the subclass must have inflated its layout before either
 * is first used. showAnimateWelcomeText then shows the header and hides it again after a fixed
 * delay.
 */
package com.netflix.mediaclient.ui.game.menubutton.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.netflix.games.views.ViewBinder as ViewLookup
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.isUiOtherActivityFinishingOrDestroyed
import com.netflix.mediaclient.util.l10n.LocalizationUtils.localizedContext as getLocalizedContext
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/**
 * Base View class for View displayed on the Game Menu Button
 */
internal abstract class GameMenuButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "GamesMenuView"
        /**
         * Delay before showAnimateWelcomeText hides the header again.
         */
        const val ANIMATE_COLLAPSE_TIME_MS = 3_000L
        const val INTERPOLATOR_ANIMATION_TENSION = 2.0f
    }

    /**
     * Lazy lookup: the subclass init block, which inflates the layout, runs after these
     * initializers, so resolving here at once would find no child views.
     */
    private val avatarView: Lazy<ImageView> = ViewLookup.bindView(this, R.id.profile_icon_image_view)
    private val headerView: Lazy<TextView> = ViewLookup.bindView(this, R.id.message_header)

    /**
     * Updated only for a logged-in agent, so a logged-out agent leaves the previous GUID in place.
     */
    private var profileGuid: String? = null

    var userAgent: UserAgent? = null
        set(userAgent) {
            field = userAgent
            // A null agent is stored but leaves the avatar and header showing whatever they showed
            // before.
            if (userAgent == null) {
                return
            }
            if (userAgent.isUserLoggedIn) {
                profileGuid = userAgent.currentProfileGuid
            }
            // With no current profile nothing is drawn.
            val profile = userAgent.getCurrentProfile() ?: return
            try {
                // Glide.with rejects a destroyed activity, so loading is skipped when the host is
                // finishing or gone.
                if (context.isUiOtherActivityFinishingOrDestroyed()) {
                    Log.d(TAG, "updateView: activity finishing or destroyed")
                    return
                }
                val c = context ?: return
                Glide.with(c)
                        .load(profile.avatarUrl)
                        .into(avatarView.value)
                // A null or blank fullHandle, for example "  ", falls back to profileName in the
                // header.
                val name = if (profile.fullHandle.isNullOrBlank()) profile.profileName else profile.fullHandle
                // Text is resolved against the localized context
                headerView.value.text = Html.fromHtml(getLocalizedContext(c).resources.getString(R.string.welcome_header, name), Html.FROM_HTML_MODE_LEGACY)

                // Accessibility services read the same welcome text that is shown.
                contentDescription = headerView.value.text

                requestLayout()
            } catch (e: Exception) {
                Log.e(TAG, "updateView: $e")
            }
        }

    /**
     * Read from resources on each access, so it follows the current theme and configuration.
     */
    override val backgroundColor: Int get() {
        return ContextCompat.getColor(context, R.color.netflix_button_background)
    }

    fun isHeaderTextVisible() : Boolean {
        return headerView.value.visibility == View.VISIBLE
    }

    fun showAnimateWelcomeText() {
        headerView.value.visibility = View.VISIBLE
        // Each call posts its own hide. Calls at 0 s and 2 s leave the header hidden at 3 s, only
        // 1 s after the second call.
        postDelayed({
            headerView.value.visibility = View.GONE
        }, ANIMATE_COLLAPSE_TIME_MS)
    }
}
