/*
 * Builds the account page link in two steps. baseUrl adds the client context and versions through
 * UrlBuilder. withAutoLogin then appends the sign-in token, the ESN and an in-app flag as query
 * parameters.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.service.currentPlatformClientContext
import com.netflix.mediaclient.service.metricContext

/**
 * The account page the menu's account setting opens in the app: its base link (with where it was
 * opened from, as the SDK's other links) and the link with
 * the auto-login token and the device's ESN added. Written from MenuActionHandler's calls.
 */
object AccountPageUrl {
    fun baseUrl(context: Context): String =
        UrlBuilder.buildUrl("https://www.netflix.com/account", currentPlatformClientContext()?.metricContext, collectVersions(context))

    fun withAutoLogin(baseUrl: String, autoLoginToken: String, esn: String?, inApp: Boolean): String =
        Uri.parse(baseUrl).buildUpon().apply {
            // Uri.Builder encodes each value and keeps any query parameters already on the base
            // link.
            appendQueryParameter("autoLoginToken", autoLoginToken)
            // A null esn leaves the parameter out.
            esn?.let { appendQueryParameter("esn", it) }
            // When inApp is false, the parameter is left out rather than set to false.
            if (inApp) appendQueryParameter("inApp", "true")
        }.build().toString()
}
