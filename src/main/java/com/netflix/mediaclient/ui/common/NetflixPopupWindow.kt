/*
 * Base for popups that wrap their content and sit over an activity's window. show first asks the
 * subclass to set its content view, then places the popup against the decor view at the given
 * gravity. The popup is offset from that corner by margins that default to one dimension resource.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netflix.nfgsdk.R

/** A popup drawn over the game's window, placed in a corner given by a gravity. */
abstract class NetflixPopupWindow(context: Context) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    private val margin = context.resources.getDimensionPixelSize(R.dimen.netflix_popup_margin)

    /** Sets the view to show; called before each show. */
    abstract fun updateContentView(context: Context)

    open fun getHorizontalMargin(gravity: Int): Int = margin

    open fun getVerticalMargin(gravity: Int): Int = margin

    fun show(activity: Activity, gravity: Int) {
        updateContentView(activity)
        showAtLocation(activity.window.decorView, gravity, getHorizontalMargin(gravity), getVerticalMargin(gravity))
    }
}
