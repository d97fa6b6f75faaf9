/*
 * Base for one player access check. A subclass implements checkPlayerAccess using the user agent,
 * access checker, metrics and game id held here, and hands each result to onAccessResult.
 * launchConfig is built once per workflow, from the same platform.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.games.performance.crashreporting.ErrorReporterFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserMetrics
import com.netflix.nfgsdk.internal.access.AccessChecker

/**
 * One player access check's steps ([OnlineCheckAccessWorkflow][com.netflix.games.player.access.OnlineCheckAccessWorkflow]
 * is the one the SDK runs): from the user's state, the game access check of [accessChecker] and
 * the game's [launchConfig] to the next [PlayerAccessResult].
 */
abstract class CheckAccessWorkflow(
    protected val context: GameAppContext,
    protected val platform: NetflixPlatform,
    protected val agent: UserAgent,
    protected val logger: ClLogger,
    protected val metrics: UserMetrics,
    protected val accessChecker: AccessChecker,
    protected val gameId: String,
) {
    /**
     * Created along with the workflow, so the Discovery flags are read through this workflow's
     * platform.
     */
    protected val launchConfig = LaunchConfig(platform)

    abstract suspend fun checkPlayerAccess(): PlayerAccessResult

    /** Each result, online or offline, is logged and left as a breadcrumb for crash reports. */
    protected fun onAccessResult(result: PlayerAccessResult) {
        // The line names the check by the metrics' accessId, so the results of separate checks can
        // be told apart.
        Log.i(TAG, "check ${metrics.accessId}: ${result.state} ${result.status.statusCode} offline=${result.isOffline}")
        // Only the state goes into the breadcrumb; the status and the offline flag stay in the
        // log.
        ErrorReporterFactory.getErrorReporter().leaveBreadcrumb("player access ${result.state}")
    }

    private companion object {
        const val TAG = "nf_CheckAccessWorkflow"
    }
}
