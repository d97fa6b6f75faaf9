/*
 * Creates okhttp websocket connections to the endpoint returned by WebSocketEndpoint. Each request
 * carries fixed Origin, ESN and auth-mode headers, plus a cookie jar that supplies the device
 * cookie. Every newWebSocket call builds its own OkHttpClient, so sockets share no client state.
 * The factory also exposes an ExponentialBackoff built from its delay constants for callers to
 * pace reconnects; the factory itself never consults it.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.TrafficStats
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.backoff.Backoff
import com.netflix.mediaclient.util.backoff.ExponentialBackoff
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * This class is responsible for creating okhttp [WebSocket] objects.
 */
class WebSocketFactory(private
        val context: Context,
                       private val esn: String,
                       private val userAgent: UserAgent) {

    private val logTag = "nf_websocket_conn"
    private val originHeader = "Origin"
    private val esnHeader = "x-netflix-esn"
    private val authModeHeader = "x-netflix-ws-auth-mode"
    private val authModeValue = "delayedAuth"
    private val originHost = "push.mediaservice.example"

    /**
     * These five values are passed to ExponentialBackoff in its constructor's positional order:
     * base 1_000, randomization 0.5, exponent 2.0, cap 60_000 and reset 900_000.
     */
    private val baseDelay = 1_000
    private val rand = 0.5
    private val exp = 2.0
    private val maxDelay = 60_000
    private val reset = 900_000

    val backoff: Backoff = ExponentialBackoff(
        baseDelay,
        rand,
        exp,
        maxDelay,
        reset)


    class DeviceCookieJar(private val userAgent: UserAgent) : CookieJar {

        // Yields at most one cookie; a null or empty device value returns an empty list, so the
        // request carries no cookie from this jar.
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return ArrayList<Cookie>().apply {
                DeviceCookie.getValue()?.also {
                    if (it.isNotEmpty()) {
                        add(cookie("nfvdid", it))
                    }
                }
            }
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            return // Right now we don't do anything with response cookies
        }

        // Domain and path are fixed whatever the request url, and the cookie is marked httpOnly
        // and secure.
        private fun cookie(name: String, value: String) =
            Cookie.Builder()
                .domain("mediaservice.example")
                .path("/")
                .name(name)
                .value(value)
                .httpOnly()
                .secure()
                .build()
    }

    /**
     * Returns a new websocket connection associated with the provided listener.
     */
    fun newWebSocket(listener: WebSocketListener): WebSocket {
        // A new client per call means cookie jar and connection settings are never shared between
        // websockets.
        val client = OkHttpClient().newBuilder()
            .cookieJar(DeviceCookieJar(userAgent))
            .build()

        // A null url fails at the url!! below with a NullPointerException, before any connection
        // is attempted.
        val url = WebSocketEndpoint.getUrl(context)
        Log.debug(logTag, "Creating websocket - connecting to WS host $url")

        val request = Request.Builder()
            .url(url!!)
            .addHeader(originHeader, originHost)
            .addHeader(esnHeader, esn)
            .addHeader(authModeHeader, authModeValue)
            .build()

        // Tags sockets opened by the calling thread for TrafficStats accounting; the tag stays set
        // on that thread after this method returns.
        TrafficStats.setThreadStatsTag(0)

        // okhttp returns immediately and connects asynchronously, reporting open, messages and
        // failures through the listener.
        return client.newWebSocket(request, listener)
    }
}
