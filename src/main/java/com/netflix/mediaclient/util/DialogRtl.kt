/*
 * Shows dialogs and then walks the window's view tree, so every descendant inherits its layout
 * direction from its parent.
 */
package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

object DialogRtl {

    @JvmStatic
    fun Dialog.showRtl(): Dialog {
        // show() runs first so the dialog's content is in place before the tree walk reaches it.
        show()
        (window?.decorView as? ViewGroup)?.let { forceRtl(it) }
        return this
    }

    // Makes every descendant view inherit its layout direction from its parent
    private fun forceRtl(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            group.getChildAt(i)?.let { child ->
                child.layoutDirection = View.LAYOUT_DIRECTION_INHERIT
                if (child is ViewGroup) forceRtl(child)
            }
        }
    }

    @JvmStatic
    fun AlertDialog.Builder.buildAndShowRtl(): Dialog {
        // Creates the dialog from the builder, then shows it and walks its views through showRtl.
        return this.create().showRtl()
    }
}
