/*
 * Records analytics events around a player access check: a start event when an instance is built,
 * then an optional error event and an end event when reportAccess receives a result. Subclasses
 * implement fetchMetrics, and reportAccess is protected, so the result is only logged when
 * subclass code calls it. Durations in the reported events are measured from the construction time
 * held in startTime, and every event carries the same accessId and game info.
 */
package com.netflix.nfgsdk.internal

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.GameClock
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.games.player.access.PlayerAccessStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.Tracker
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.game.GameInfoProvider

/**
 * This class provides logging and metrics for the Player Access Check.
 */
abstract class BasePlayerAccessChecker constructor(
    private val context: GameAppContext,
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val logger: ClLogger,
    private val tracker: Tracker,
    private val gameInfo: GameInfoProvider,
    private val accessId: String,
) {
    /**
     * Captured at construction, so durations cover the time from object creation to reporting, not
     * just the fetchMetrics call.
     */
    private val startTime = GameClock.instance.nowMillis()

    /**
     * Writes the start event as soon as an instance exists, even if no result is ever reported.
     */
    init {
        logger.log(
            PlayerAccessCheck(
                accessId,
                gameInfo.clGameInfo(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    abstract suspend fun fetchMetrics(): PlayerAccessResult

    protected fun reportAccess(accessCheck: PlayerAccessResult) {
        // The same surface value of 1 goes into both the error event and the end event.
        val surface = 1L
        // An error result produces two events, the error event first and then the end event; a
        // non-error result produces only the end event.
        if (accessCheck.status().isError()) {
            logger.log(
                PlayerAccessCheckError(
                    surface,
                    GameClock.instance.nowMillis() - startTime,
                    null,
                    ErrorType.auth,
                    accessId,
                    ErrorDetails(
                        accessCheck.status().statusCode().name,
                        accessCheck.status().statusCode().code().toString(),
                        false,
                        null,
                        null,
                    ),
                    gameInfo.clGameInfo(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null,
                ),
            )
        }

        // Success here is true only when the access status is PLAYER_ACCESS_OK, which is checked
        // separately from whether the status is an error.
        logger.log(
            PlayerAccessCheckEnd(
                accessCheck.accessStatus() == PlayerAccessStatus.PLAYER_ACCESS_OK,
                accessCheck.time(),
                accessCheck.expirationTime(),
                surface,
                accessCheck.status().statusCode().code().toString(),
                accessCheck.status().statusCode().name,
                GameClock.instance.nowMillis() - startTime,
                accessId,
                gameInfo.clGameInfo(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    protected fun accessId() = accessId

    protected fun userAgent() = userAgent

    protected fun gameInfo() = gameInfo

    protected fun tracker() = tracker
}
