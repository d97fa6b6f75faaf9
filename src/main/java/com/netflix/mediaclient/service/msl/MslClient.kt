/*
 * Describes what the MSL agent offers the rest of the platform. Because it extends the websocket
 * package's MslClient, one implementation serves both the data requests and the push bridge. MSL
 * errors come back as a Status, the client can be rebuilt or updated, and data can be wrapped for
 * a message.
 */
package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.android.app.Status
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException

/**
 * The MSL agent as the platform's other parts use it (its pieces also name it `MslHandler`,
 * `MslProvider` and `MslAgentInterface`): the MSL client it holds and the requests it readies, and
 * the MSL session's master token the websocket bridge authenticates with.
 */
interface MslClient : com.netflix.mediaclient.service.websocket.MslClient {
    val name: String

    fun handleMslError(error: MslErrorException): Status

    fun reinitialize()

    /** Whether the client holds an entry (a user's credentials) for [key]. */
    fun hasClientEntry(key: String?): Boolean

    fun storeClientValue(key: String, value: String): Boolean

    fun readClientString(): String?

    /** Wraps [data] for a message; null when the client cannot. */
    fun transformData(data: ByteArray): ByteArray?

    fun sendRequest(request: MSLRequest)

    /**
     * Kotlin callers need not catch the MslException, but the annotation makes Java callers catch
     * or declare it.
     */
    @Throws(MslException::class)
    fun updateClient(first: String, second: String)

    fun getMslObject(): com.netflix.msl.isValid
}

/** The MSL service `CompositeMetrics` stands for: a marker, no member is called. */
interface MslService

/** A request the MSL agent readies: the network agent's data requests. */
typealias MSLRequest = com.netflix.mediaclient.servicemgr.NetflixDataRequest
