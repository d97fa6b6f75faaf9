/*
 * Sets up the social web view. applySettings turns on JavaScript and DOM storage, prepareActivity
 * makes the window resize for the soft keyboard, and buildUrl adds the query parameters the page
 * reads.
 */
package com.netflix.mediaclient.util

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.WindowManager
import android.webkit.WebSettings

/** The social web view's settings and page address. */
object WebViewHelper {
    /** The page runs its script and keeps its state in DOM storage. */
    @SuppressLint("SetJavaScriptEnabled")
    fun applySettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    /** The window resizes for the keyboard, so the page's fields stay in view. */
    @Suppress("DEPRECATION")
    fun prepareActivity(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /** The page's address with the player's auto-login token, the overlay flag and the gameplay session. */
    fun buildUrl(url: String, token: String?, overlay: Boolean, gameplaySessionId: String?): String =
        Uri.parse(url).buildUpon().apply {
            // Left out when null; Uri.Builder percent-encodes the value, so the token is passed in
            // raw.
            token?.let { appendQueryParameter("autoLoginToken", it) }
            // overlay is always present, as "true" or "false", even when the other two parameters
            // are left out.
            appendQueryParameter("overlay", overlay.toString())
            gameplaySessionId?.let { appendQueryParameter("gameplaySessionId", it) }
        }.build().toString()
}

/** The web view activity's name for [WebViewHelper]. */
typealias WebViewConfig = WebViewHelper
