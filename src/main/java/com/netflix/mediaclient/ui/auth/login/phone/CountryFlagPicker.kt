/*
 * Horizontal widget that shows a country flag image. It inflates its layout, sizes itself to wrap
 * its content, and labels itself for accessibility. It loads the flag with Glide each time
 * updateFlag receives a country code.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.netflix.games.views.ViewBinder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

import kotlin.Lazy

class CountryFlagPicker : LinearLayout {
  private val flagImage: Lazy<NetflixImageView> = ViewBinder.bindView(this, R.id.flagImage)

  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
  ) : super(context, attrs, defStyle, defStyleRes) {
    LayoutInflater.from(context).inflate(R.layout.widget_country_flag_picker, this)
    orientation = HORIZONTAL
    val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    layoutParams = params
    contentDescription = context.getString(R.string.accessibility_country_code)
  }

  /**
   * Makes accessibility services announce this view as a button.
   */
  override fun getAccessibilityClassName(): CharSequence {
    return Button::class.java.name
  }

  /**
   * Each call starts a new Glide load into the flag view, which replaces any earlier request on
   * that view.
   */
  fun updateFlag(countryCode: String) {
    Glide.with(context)
      .load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode))
      .into(flagImage.value)
  }
}
