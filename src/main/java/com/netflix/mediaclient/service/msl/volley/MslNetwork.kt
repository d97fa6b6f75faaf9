package com.netflix.mediaclient.service.msl.volley

import android.content.Context
import com.netflix.android.volley.toolbox.HurlStack
import com.netflix.mediaclient.net.ConnectionFactory
import java.net.HttpURLConnection
import java.net.URL

/**
 * The HTTP stack of the MSL network: every connection comes from [connectionFactory] and gets
 * [timeout] milliseconds to connect and to read. MSLHttpStack does this job, and the MSL
 * exchange, once org.apache.http (which it builds its responses with) is on the class path.
 */
class MslNetwork(context: Context, private val connectionFactory: ConnectionFactory, private val timeout: Int) : HurlStack() {

    override fun createConnection(url: URL): HttpURLConnection =
        connectionFactory.openConnection(url).apply {
            connectTimeout = timeout
            readTimeout = timeout
        }
}
