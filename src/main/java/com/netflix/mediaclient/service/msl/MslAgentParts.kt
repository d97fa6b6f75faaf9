/*
 * Holds the small pieces the MSL agent is built from and reports through. Construction data
 * reaches the MSL client through ClientMslContext. Failures leave through CrashReporterErrors,
 * which sends them to the crash reporter. Extensions on BaseAgent and AgentHost give the agent's
 * pieces short ways to reach its context and the registry's agents.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.games.performance.crashreporting.ErrorReporterFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentHost
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.support.ErrorReporter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.reflect.MethodResolver
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.atomic.AtomicInteger

// Written here from the MSL agent's calls (service/msl/MslAgent.kt, CompositeMetrics.kt): what the
// agent hands the MSL library and the requests, and the helpers its pieces call.

/** The device's side of the MSL client: its authentication agent, which holds the device's identity. */
class ClientAuthProvider(val deviceAuthAgent: DeviceAuthAgent)

/**
 * What the MSL client is made with: the platform, the user agent (read when needed: it starts after
 * the MSL agent), the endpoint, the error reporter.
 */
class ClientMslContext(
    val clientContext: PlatformClientContext,
    val userAgent: Lazy<UserAgent>,
    val endpoint: String,
    val errorReporter: ErrorReporter,
    val serviceContext: Context,
) : com.netflix.msl.client.a.getMetrics()

/** Counts the requests the MSL agent readied. */
class RequestMonitor {
    /**
     * Atomic, so requests prepared on several threads are all counted. Nothing here lowers the
     * count, so it only grows.
     */
    private val prepared = AtomicInteger()

    val preparedCount: Int
        get() = prepared.get()

    fun onRequestPrepared() {
        prepared.incrementAndGet()
    }
}

/** The session an MSL failure report names: the game play session. */
object SdkSession {
    /**
     * Read on each call, so a report names the session current at the moment the report is made.
     */
    fun sessionName(): String? = NetflixPlatformProvider.gamePlaySessionId

    fun describe(): String? = sessionName()
}

/** MSL failures go to the crash reporter. */
object CrashReporterErrors : ErrorReporter {
    override fun report(source: com.netflix.mediaclient.service.error.report.ErrorSource, code: com.netflix.mediaclient.StatusCode, error: Throwable?) {
        // The reporter is taken from the factory for each report instead of being kept.
        val reporter = ErrorReporterFactory.getErrorReporter()
        // A breadcrumb is left for every report, even one without an exception. For example,
        // source msl with code X leaves "msl error X".
        reporter.leaveBreadcrumb("$source error $code")
        // Only a real throwable is logged as a handled exception. A failure with only a code stays
        // a breadcrumb and a warning.
        if (error != null) {
            reporter.logHandledException(error)
        }
        Log.w("nf_msl", "$source error $code")
    }
}

/**
 * The obfuscator's hidden call (decoder stand-in): its target is resolved by [id] through the
 * decoder's method cache, which holds none, so a hidden call fails.
 */
internal fun dispatch(args: Array<Any?>, id: Int, a: Int, b: Int, check: Int, c: Int, d: Int): Any? {
    val target = MethodResolver.lookup(id)
        ?: throw UnsupportedOperationException("hidden call $id is not available")
    return (target as java.lang.reflect.Method).invoke(null, args)
}

internal fun BaseAgent.context(): Context = getContext()

/**
 * This and agentRegistry return the same host.
 */
internal fun BaseAgent.agentProvider(): AgentHost = getAgentRegistry()

internal fun BaseAgent.agentRegistry(): AgentHost = getAgentRegistry()

/**
 * Asserts that the agent is present: a missing agent throws NullPointerException instead of
 * returning null.
 */
internal fun <T : Agent> AgentHost.get(type: Class<T>): T = getAgent(type)!!

/** The Android context the platform's services run in: the MSL agent's. */
internal fun AgentHost.getServiceContext(): Context = (findAgent(MslAgent.NAME) as BaseAgent).getContext()
