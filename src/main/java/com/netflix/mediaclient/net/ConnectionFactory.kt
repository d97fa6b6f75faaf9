/*
 * Implementations turn a URL into an HTTP connection, and RequestQueueFactory opens it directly
 * from the URL.
 */
package com.netflix.mediaclient.net

import java.net.HttpURLConnection
import java.net.URL

/**
 * Opens the connections the network stacks send on.
 */
interface ConnectionFactory {
    fun openConnection(url: URL): HttpURLConnection
}
