/*
 * Declares the single call through which data requests, possibly null, are put on the network
 * queue.
 */
package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * Takes data requests onto the network queue; false when the request was not queued.
 */
interface DataRequestSender {
    fun sendRequest(request: NetflixDataRequest?): Boolean
}
