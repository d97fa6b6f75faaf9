/*
 * Sets styled text on a text view as a spannable buffer, so its spans stay changeable after it is
 * set.
 */
package com.netflix.mediaclient.text

import android.text.Spannable
import android.widget.TextView

/** Puts styled text with its spans (links, bold) into a text view. */
object SpannableTextHelper {
    fun setSpannableText(view: TextView, text: Spannable) {
        view.setText(text, TextView.BufferType.SPANNABLE)
    }
}
