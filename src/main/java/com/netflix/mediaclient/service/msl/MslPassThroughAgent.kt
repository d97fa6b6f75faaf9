package com.netflix.mediaclient.service.msl

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.MslClient
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID

/**
 * The message security layer's agent, as a pass-through: messages go out as plain requests
 * (see [MSLVolleyRequest]), so there is no crypto session to set up and no user credentials to
 * keep. It is ready once initialized, and it can send for every profile. (The first commit's MSL
 * agent, MslAgent.kt, MslAgent.2.kt, MslAgent.3.kt and CompositeMetrics*.kt, stands in five pieces
 * that do not compile together.)
 */
class MslAgent(platformContext: PlatformClientContext, clLogger: ClLogger) :
    BaseAgent(platformContext, emptyList(), clLogger), MslClient {
    override val agentName: String = NAME

    /** The pass-through's session, one per run, stands for the master token of an MSL session. */
    private val session = UUID.randomUUID().toString()

    override fun masterTokenCbor(): String = session

    override fun initialize() {
        onInitComplete(CommonStatus.OK)
    }

    /** Whether requests may be sent for [profileGuid]. */
    fun hasProfile(profileGuid: String): Boolean = true

    /** Whether MSL holds credentials for the user [userId]; the pass-through knows any given id. */
    fun isUserKnown(userId: String?): Boolean = userId != null

    /** Readies MSL to send for [profileId] of the user [userId]; the pass-through needs nothing. */
    fun prepareProfileSwitch(userId: String?, profileId: String) {
    }

    /** Forgets the signed-in user's credentials; the pass-through keeps none. */
    fun clearUserCredentials() {
    }

    /**
     * Readies a request for sending: as an MSL message goes with the current user's credentials, a
     * request that names no profile goes as the current profile's.
     */
    fun prepareRequest(request: MSLVolleyRequest<*>) {
        if (request.headers[PROFILE_HEADER].isNullOrEmpty()) {
            getAgentRegistry().getAgent(UserAgent::class.java)?.currentProfileGuid?.let { request.headers[PROFILE_HEADER] = it }
        }
    }

    companion object {
        const val NAME = "MSLAgent"
        private const val PROFILE_HEADER = "X-Netflix-Internal-Profile-Guid"
    }
}
