/*
 * Accepts data requests from callers and puts them on one Volley queue. MSL requests wait on
 * MslAgent, while direct HTTPS requests are wired to the user, logging and device-auth agents.
 * initialize must run first: it builds the GraphQL client, subscribes to MslAgent readiness, and
 * creates and starts the queue, which sendRequest dereferences without a null check. MSL requests
 * that arrive before MslAgent is ready are parked in a synchronized list. They are replayed
 * through sendRequest once MslAgent reports ready, or dropped if it reports failure.
 */
package com.netflix.mediaclient.service.network

import android.os.Build
import android.text.TextUtils
import com.netflix.android.volley.DefaultRetryPolicy
import com.netflix.android.volley.RequestQueue
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.net.RequestQueueFactory
import com.netflix.mediaclient.net.speed.NetworkSpeedControl
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthenticator
import com.netflix.mediaclient.service.deviceauth.UserAuthenticationAgent
import com.netflix.mediaclient.service.logging.ClLoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.msl.volley.MSLHttpStack as MslNetwork
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.WebClientAuth
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.StartupConfig
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQLRepository
import com.netflix.mediaclient.service.network.ListenerDispatchStack as NetworkWrapper

/**
 * Agent that sends MSL and direct HTTPS data requests through a Volley request queue.
 */
class NetworkAgent(
    platformContext: PlatformClientContext,
    featureList: List<String>,
    clLogger: ClLogger,
    private val graphQlFactory: (DeviceAuthenticator, DataRequestSender) -> GraphQLRepository,
    override val config: RequestQueueFactory
) : BaseAgent(platformContext, featureList, clLogger), NetworkRequestAgent {

    /**
     * In milliseconds; used both for the MSL HTTP stack and for each direct request's retry
     * policy.
     */
    override val timeout: Int = 10000

    private var requestQueue: RequestQueue? = null
    var deviceAuth: DeviceAuthenticator = DeviceAuthenticator(platformContext)
    /**
     * Alias for the inherited validator, used to find sibling agents by class.
     */
    private val agentHost get() = validator

    /**
     * Requests held until MslAgent is ready; additions come from sendRequest under the agent's
     * lock, and drains lock the list itself.
     */
    private val pendingMslRequests: MutableList<MSLVolleyRequest<*>> = java.util.Collections.synchronizedList(mutableListOf())
    override val webClient: WebClientAuth get() = deviceAuth
    override val agentName: String = "NetworkAgent"

    private var graphQlRepo: GraphQLRepository? = null
    /**
     * Throws IllegalStateException if read before initialize has run.
     */
    override val graphQl: GraphQLRepository get() = graphQlRepo ?: error("GraphQLRepository not initialized")

    override fun initialize() {
        Log.debug(TAG, "DataRequestSenderImpl starting doInit.")
        // Check if we are controlling the network speed
        if (StartupConfig.shouldControlNetworkSpeed() && !TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            Log.debug(TAG, "setControlNetworkSpeed true")
            com.netflix.android.volley.toolbox.BasicNetwork.controlNetworkSpeed()
            NetworkSpeedControl.install(platformContext.context)
        }

        // Create the GraphQL repository
        val authenticator = deviceAuth
        graphQlRepo = graphQlFactory(authenticator, this)

        // Requires MslAgent to be registered; the !! throws otherwise and initialize never
        // completes.
        val mslAgent = agentHost.getAgent(MslAgent::class.java)!!
        mslAgent.registerListener(object : AgentReadyListener<Agent> {
            override fun onReady(agent: Agent) {
                // Taking the agent lock first blocks sendRequest, which is synchronized on the
                // agent, so no request can be parked between copying and clearing the list.
                val held = synchronized(this@NetworkAgent) {
                    synchronized(pendingMslRequests) {
                        pendingMslRequests.toList().also { pendingMslRequests.clear() }
                    }
                }
                // Replayed outside both locks; each call rechecks isReady, so a request can be
                // parked again if readiness is lost.
                held.forEach { sendRequest(it) }
            }

            override fun onFailed() {
                synchronized(pendingMslRequests) {
                    // Parked requests are discarded here; their callers already got true from
                    // sendRequest and receive no further signal.
                    pendingMslRequests.clear()
                }
            }
        })


        // Create default volley queue with Agent default timeout
        val defaultTimeout = timeout
        val maxThreadPoolSize = 4

        Log.debug(TAG, "Creating data request queue with threadPoolsize of $maxThreadPoolSize")
        val cache = com.android.volley.toolbox.NoCache()
        // The MSL HTTP stack is wrapped by ListenerDispatchStack, and NoCache means responses are
        // never served from a cache.
        val network = NetworkWrapper(
            platformContext.context,
            MslNetwork(
                platformContext.context,
                config, defaultTimeout
            )
        )
        val queue = config.createQueue(
            cache,
            network,
            "msl"
        )
        // The queue is started and stored before onInitComplete, so sendRequest can use it once
        // the agent reports OK.
        queue.start()
        requestQueue = queue
        Log.debug(TAG, "DataRequestSenderImpl doInit completed.")

        onInitComplete(CommonStatus.OK)
    }

    @Synchronized
    override fun sendRequest(request: NetflixDataRequest?): Boolean {
        if (request == null) {
            Log.error(TAG, "Request is null!")
            return false
        }

        if(request is MSLVolleyRequest<*>) {
            val mslAgent = agentHost.getAgent(MslAgent::class.java)!!
            val ready = mslAgent.isReady
            if (!ready){
                Log.error(TAG, "MSL agent is not ready, save request")
                // The request is kept and sent once MSL is ready, so the caller gets true.
                pendingMslRequests.add(request)
                return true
            }
            Log.debug(TAG, "Adding MSL request ${describe(request)} to queue...")

            val requestProfileGuid = profileGuid(request)
            // A null or empty guid, for example from any non-Apollo request, skips the profile
            // check entirely.
            if(!requestProfileGuid.isNullOrEmpty()) {
                // Skip the request when the MSL agent rejects its profile
                if(!mslAgent.hasProfile(requestProfileGuid)) {
                    return false
                }
            }

            // MslAgent prepares the request only after readiness and the profile check have
            // passed.
            mslAgent.prepareRequest(request)
            requestQueue!!.add(request)
            return true
        } else {
            if(request !is HttpsVolleyRequest<*>) {
                // Only MSLVolleyRequest and HttpsVolleyRequest are accepted; any other subtype
                // throws instead of returning false.
                throw IllegalStateException("Not supported implementation of NetflixDataRequest: ${request::class.java.simpleName}")
            }
            Log.debug(TAG, "Adding direct request ${describe(request)} to queue...")
            val userAuthenticationAgent = agentHost.getAgent(UserAuthenticationAgent::class.java)
            val clLoggingAgent = agentHost.getAgent(ClLoggingAgent::class.java)
            val userAgent = agentHost.getAgent(UserAgent::class.java)
            val timeout = timeout
            Log.debug(TAG, "Setting default timeout value for data request to $timeout ms")
            // With the 10000 ms timeout the policy gets 10000; only a zero or negative timeout
            // falls back to 2500.
            request.setRetryPolicy(DefaultRetryPolicy(if (timeout <= 0) 2500 else timeout))
            // Agents looked up by class are null when not registered and are passed on as they
            // are.
            request.setUserAuthenticationAgent(userAuthenticationAgent)
            request.setClLoggingAgent(clLoggingAgent)
            request.setUserAgent(userAgent)
            request.setDeviceAuthenticator(deviceAuth)
            requestQueue!!.add(request)
            return true
        }
    }

    companion object {
        private const val TAG = "nf_networkAgent"

        /**
         * Only Apollo MSL requests yield a profile guid; a header read that throws, including a
         * non-String value failing the cast, gives null.
         */
        private fun profileGuid(request: MSLVolleyRequest<*>): String? =
            if (request is NetflixApolloMslVolleyRequest) {
                try {
                    request.headers["X-Netflix-Internal-Profile-Guid"] as String?
                } catch (e: Exception) { null }
            } else null

        private fun describe(request: NetflixDataRequest): String {
            // A class with an empty simple name, such as an anonymous one, falls through to the
            // HTTPS request's tag as its label.
            if(StringUtils.isNotEmpty(request::class.java.simpleName)) {
                return request::class.java.simpleName
            }
            return if(request is HttpsVolleyRequest<*>) {
                // A String tag is used as is, a null tag becomes empty, and any other tag is
                // rendered with toString.
                when (val pair = request.tag) {
                    is String -> {
                        pair
                    }
                    null -> {
                        ""
                    }
                    else -> {
                        pair.toString()
                    }
                }
            } else {
                ""
            }
        }

    }
}
