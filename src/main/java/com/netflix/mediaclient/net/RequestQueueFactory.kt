/*
 * Every createQueue call starts a new HandlerThread named after the queue. It hands that thread's
 * looper to an ExecutorDelivery, so responses arrive on that thread and not on the main thread.
 * Each queue gets four network threads.
 */
package com.netflix.mediaclient.net

import android.os.Handler
import android.os.HandlerThread
import com.android.volley.Cache
import com.android.volley.ExecutorDelivery
import com.android.volley.Network
import com.netflix.android.volley.RequestQueue
import java.net.HttpURLConnection
import java.net.URL

/**
 * Builds the request queues and opens their connections. Each queue delivers its results on a
 * thread of its own, named after the queue.
 */
open class RequestQueueFactory : ConnectionFactory {

    open fun createQueue(cache: Cache, network: Network, name: String): RequestQueue {
        // The thread must be started before its looper is read, because an unstarted HandlerThread
        // returns a null looper.
        val delivery = HandlerThread(name).apply { start() }
        return RequestQueue(cache, network, THREAD_POOL_SIZE, ExecutorDelivery(Handler(delivery.looper)))
    }

    /**
     * The cast throws ClassCastException for a URL whose connection is not HTTP, such as a file
     * URL.
     */
    override fun openConnection(url: URL): HttpURLConnection = url.openConnection() as HttpURLConnection

    companion object {
        private const val THREAD_POOL_SIZE = 4
    }
}
