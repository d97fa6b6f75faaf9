/*
 * Vertical layout that starts with a text button and, after the gate step, hides the button and
 * shows the disclaimer text. The constructor inflates the layout and, outside edit mode, calls
 * setupLearnMore with a null fragment manager and an empty callback, then fills the info text from
 * an HTML string. Callers can call setupLearnMore again with a real fragment manager and callback,
 * which resets the view to its collapsed state. A click runs the button listener, then
 * showLearnMore, then PlayerGateDialog.showIfConfigured, whose pin callback calls
 * expandDisclaimer.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.netflix.games.views.ViewBinder
import com.netflix.mediaclient.text.SpannableTextHelper
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import android.text.Html as HtmlUtils
import com.netflix.nfgsdk.R

import kotlin.Lazy

class RecaptchaDisclaimer : LinearLayout {
  private val infoText: Lazy<NetflixTextView> = ViewBinder.bindView(this, R.id.recaptcha_info)
  private val notBotButton: Lazy<NetflixTextButton> = ViewBinder.bindView(this, R.id.recaptcha_notbot)

  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
  ) : super(context, attrs, defStyle, defStyleRes) {
    LayoutInflater.from(context).inflate(R.layout.recaptcha_disclaimer, this)
    orientation = VERTICAL
    // Edit mode is the layout editor preview, so the string and listener setup is skipped there.
    if (!isInEditMode) {
      setupLearnMore(
        fragmentManager = null,
        onExpandListener = {
          // no op
        }
      )
      SpannableTextHelper.setSpannableText(
        infoText.value,
        HtmlUtils.fromHtml(context.getString(R.string.tou_recaptcha_disclosure_v2)) as Spannable
      )
      // LinkMovementMethod lets taps on links inside the HTML disclosure reach their spans.
      infoText.value.movementMethod = LinkMovementMethod.getInstance()
    }
  }

  private fun showLearnMore(
    fragmentManager: FragmentManager?,
    onExpandListener: () -> Unit,
    view: View
  ) {
    // Expansion happens only through the pin callback, and it does not check the pin value it
    // receives.
    PlayerGateDialog.showIfConfigured(
      fragmentManager,
      PlayerGateLocation.LEARN_MORE_PAGE,
      onPinResponse = { pinValue: Int ->
        expandDisclaimer(onExpandListener)
      }
    )
  }

  private fun expandDisclaimer(
    onExpandListener: () -> Unit
  ) {
    infoText.value.visibility = View.VISIBLE
    notBotButton.value.visibility = View.GONE
    onExpandListener.invoke()
    // Clearing the listener after expanding stops further taps from opening the gate again. A
    // later setupLearnMore or setupRecaptchaListener call binds a new listener.
    notBotButton.value.setOnClickListener(null) // Make it unclickable
  }

  /**
   * Resets to the collapsed state. The button shows both strings joined by a space, the disclaimer
   * is hidden, and a new click listener is bound.
   */
  fun setupLearnMore(fragmentManager: FragmentManager?, onExpandListener: () -> Unit) {
    val notMyBot = context.getString(R.string.tou_recaptcha_notbot_v2)
    val learnMore = context.getString(R.string.tou_recaptcha_learnmore)
    val linkText = HtmlUtils.fromHtml("$notMyBot $learnMore")
    notBotButton.value.setText(linkText)
    infoText.value.visibility = View.GONE // Hide disclaimer
    notBotButton.value.visibility = View.VISIBLE // Ensure button is visible
    setupRecaptchaListener(fragmentManager, onExpandListener)
  }

  /**
   * Each call replaces the previous listener, so the latest fragment manager and callback are the
   * ones used on click.
   */
  fun setupRecaptchaListener(
    fragmentManager: FragmentManager?,
    onExpandListener: () -> Unit
  ) {
    notBotButton.value.setOnClickListener { view ->
      showLearnMore(fragmentManager, onExpandListener, view)
    }
  }
}
