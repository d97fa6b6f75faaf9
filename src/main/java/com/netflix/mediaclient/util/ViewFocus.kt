/*
 * Sets the flags before the optional request, because requestFocus fails on a view that cannot
 * take focus.
 */
package com.netflix.mediaclient.util

import android.view.View

/** Makes the view take focus: by keys, by touch, by clicks; [request] asks for focus now. */
fun View.focusable(focusable: Boolean, inTouchMode: Boolean, clickable: Boolean, request: Boolean) {
    isFocusable = focusable
    isFocusableInTouchMode = inTouchMode
    isClickable = clickable
    if (request) requestFocus()
}
