/*
 * Pads or offsets views by system bar and display cutout insets on top of base padding and
 * margins. applyInsets gets an InsetsHolder once, cached in a view tag by boundsFor by default. It
 * then registers a listener that calls computeInsets on every insets dispatch, adding to the saved
 * base so repeated dispatches don't stack. requestApplyInsets starts the first pass.
 */
package com.netflix.mediaclient.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.netflix.nfgsdk.R

private val SCRIM_COLOR = Color.argb(0x80, 0x1B, 0x1B, 0x1B)

fun scrimColor(): Int {
    return SCRIM_COLOR
}

private fun boundsFor(view: View): InsetsHolder {
    // The holder is stored in the view's tag on first use, so every later call for the same view
    // gets the same holder.
    var holder: InsetsHolder? = view.getTag(R.id.andsdk_base_bounds_view_tag) as? InsetsHolder
    if (holder == null) {
        holder = InsetsHolder.of(view)
        view.setTag(R.id.andsdk_base_bounds_view_tag, holder)
    }
    return holder
}

private fun computeInsets(
    insetsType: Int,
    leftPadding: Boolean,
    rightPadding: Boolean,
    topPadding: Boolean,
    bottomPadding: Boolean,
    bounds: InsetsHolder,
    leftMargin: Boolean,
    rightMargin: Boolean,
    topMargin: Boolean,
    bottomMargin: Boolean,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val typeInsets = insets.getInsets(insetsType)
    if (leftPadding || rightPadding || topPadding || bottomPadding) {
        // Side flags are logical: in a non-LTR layout they swap, so leftPadding=true on an RTL
        // view adds typeInsets.right to the right padding.
        val useLeft = if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) leftPadding else rightPadding
        val useRight = if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) rightPadding else leftPadding
        val top = bounds.paddingTop() + if (topPadding) typeInsets.top else 0
        val bottom = bounds.paddingBottom() + if (bottomPadding) typeInsets.bottom else 0
        val left = bounds.paddingLeft() + if (useLeft) typeInsets.left else 0
        val right = bounds.paddingRight() + if (useRight) typeInsets.right else 0

        view.setPadding(left, top, right, bottom)
    }
    if (leftMargin || rightMargin || topMargin || bottomMargin) {
        // This cast throws when the view's layoutParams are not MarginLayoutParams, so margin
        // flags need a parent that supplies them.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val useLeft = if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) leftMargin else rightMargin
        val useRight = if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) rightMargin else leftMargin
        params.topMargin = bounds.marginTop() + if (topMargin) typeInsets.top else 0
        params.bottomMargin = bounds.marginBottom() + if (bottomMargin) typeInsets.bottom else 0
        params.leftMargin = bounds.marginLeft() + if (useLeft) typeInsets.left else 0
        params.rightMargin = bounds.marginRight() + if (useRight) typeInsets.right else 0
        view.layoutParams = params
    }
    // The insets are returned unconsumed, so child views still receive them.
    return insets
}

fun applyInsets(
    view: View,
    leftPadding: Boolean = false,
    rightPadding: Boolean = false,
    topPadding: Boolean = false,
    bottomPadding: Boolean = false,
    leftMargin: Boolean = false,
    rightMargin: Boolean = false,
    bottomMargin: Boolean = false,
    insetsType: Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    getBounds: () -> InsetsHolder = { boundsFor(view) }
) {
    // Bounds are read once, before the listener exists, and every later dispatch builds on them.
    val bounds = getBounds()

    // topMargin is always passed as false, because applyInsets has no parameter for it.
    ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
        computeInsets(insetsType, leftPadding, rightPadding, topPadding, bottomPadding, bounds, leftMargin, rightMargin, false, bottomMargin, v, insets)
    }

    view.requestApplyInsets()
}
