/*
 * Forwards to ExternalLinkActivity with no ucid and the webView screen, so the page reports no
 * profile in its tracking info.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import com.netflix.cl.model.AppView

/**
 * The account page's in-app web view, under the name the menu's account setting calls: the SDK's
 * external link page (ExternalLinkActivity) opened on the account link.
 */
object AccountWebViewActivity {
    fun startActivity(activity: Activity, url: String, uniqueSessionKey: String) =
        ExternalLinkActivity.startActivity(activity, url, null, AppView.webView, uniqueSessionKey)
}
