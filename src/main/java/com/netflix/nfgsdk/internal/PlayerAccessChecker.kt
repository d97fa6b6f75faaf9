/*
 * Runs one player access check for the host game. The package name serves as both ids of its
 * GameInfoProvider and as the workflow's game id. fetchMetrics builds and runs an
 * OnlineCheckAccessWorkflow and reports its result through the base class. check reshapes that
 * result into the service's CheckAccessResult.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.network.NetworkMonitor
import com.netflix.games.player.access.CheckAccessResult
import com.netflix.games.player.access.OnlineCheckAccessWorkflow
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserMetrics
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.nfgsdk.internal.access.AccessChecker
import com.netflix.nfgsdk.internal.game.GameInfoProvider

/**
 * One player access check: runs the [OnlineCheckAccessWorkflow] for the game (its package is its
 * id), logs the check's start, error and end (BasePlayerAccessChecker) and hands the service the
 * result.
 */
class PlayerAccessChecker(
    private val appContext: GameAppContext,
    private val platform: NetflixPlatform,
    userAgent: UserAgent,
    private val clLogger: ClLogger,
    accessId: String,
) : BasePlayerAccessChecker(
    appContext, platform, userAgent, clLogger, UserMetrics(accessId),
    GameInfoProvider(appContext.packageName, appContext.packageName), accessId,
) {
    override suspend fun fetchMetrics(): PlayerAccessResult {
        val context = appContext.context
        // A new workflow and a new AccessChecker are built on every call. Only what AccessChecker
        // keeps in its preferences carries over between checks.
        val workflow = OnlineCheckAccessWorkflow(
            appContext, platform, userAgent(), clLogger, tracker(), AccessChecker(context, userAgent()),
            appContext.packageName, NetworkMonitor { ConnectivityUtils.isNetworkAvailable(context) },
        )
        // reportAccess runs before the result is returned, so check always gets a result that has
        // already been reported.
        return workflow.checkPlayerAccess().also { reportAccess(it) }
    }

    suspend fun check(): CheckAccessResult = fetchMetrics().let {
        CheckAccessResult(
            it.state, it.status, it.reason, it.profileGateReason,
            traceId = it.details?.traceId, moderationMessage = it.moderationMessage,
        )
    }
}
