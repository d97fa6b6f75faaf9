/*
 * Lets the player access service get a new PlayerAccessChecker for each check. The default factory
 * builds the checker that runs the online workflow.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.events.EventSink
import com.netflix.games.player.access.CheckAccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.FeatureFlags
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.session.GameSession

/** Makes the checker of one player access check (the player access service asks for one per check). */
interface PlayerAccessCheckerFactory {
    /**
     * requestId names the check; the default factory passes it on as the checker's accessId, and
     * the checker's UserMetrics is built from it.
     */
    fun create(
        appContext: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        clLogger: ClLogger,
        featureFlags: FeatureFlags,
        gameSession: GameSession,
        requestId: String,
        eventSink: EventSink,
    ): PlayerAccessChecker
}

/** Makes the [PlayerAccessChecker] that runs the online access workflow. */
class DefaultPlayerAccessCheckerFactory : PlayerAccessCheckerFactory {
    /**
     * Each call returns a new checker, so two checks never share one.
     */
    override fun create(
        appContext: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        clLogger: ClLogger,
        featureFlags: FeatureFlags,
        gameSession: GameSession,
        requestId: String,
        eventSink: EventSink,
    ): PlayerAccessChecker = PlayerAccessChecker(appContext, platform, userAgent, clLogger, requestId)
}
