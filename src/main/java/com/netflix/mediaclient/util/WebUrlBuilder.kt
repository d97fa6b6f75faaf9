/*
 * Builds web addresses for finishing sign-up. getBaseUrl points the scheme and host of the
 * endpoint system property at /signup, and buildUrl appends an auto-login token to such an
 * address.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest

/** The web page where a sign-up is finished, and its link that signs the account in. */
object WebUrlBuilder {
    /**
     * The sign-up page of the game's server (the endpoint setting names it); empty where no server
     * is set.
     */
    fun getBaseUrl(context: Context): String {
        val endpoint = Uri.parse(System.getProperty(MSLVolleyRequest.ENDPOINT_SETTING, ""))
        // An endpoint that parses without a scheme or a host gives an empty string rather than a
        // relative address.
        if (endpoint.scheme == null || endpoint.authority == null) return ""
        return Uri.Builder().scheme(endpoint.scheme).encodedAuthority(endpoint.authority).path("signup").build().toString()
    }

    /** [url] with the auto-login [token], URL-encoded where [encode] asks for it. */
    fun buildUrl(url: String, token: String, encode: Boolean): String {
        val value = if (encode) Uri.encode(token) else token
        // Looks for any '?' in the url, so "…/signup?a=1" gets "&autoLoginToken=…" and "…/signup"
        // gets "?autoLoginToken=…".
        val separator = if (url.contains('?')) '&' else '?'
        return "$url${separator}autoLoginToken=$value"
    }
}
