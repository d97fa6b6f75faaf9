/*
 * Implements TelemetryStore by turning telemetry calls into CL events on the ClLogger. In-game
 * events are logged with the current game-play session id and SDK type. The player-attribution
 * check also logs an event, but its answer comes only from SdkConfigAgent.
 */
package com.netflix.games.performance.telemetry

import android.view.KeyEvent
import android.view.ViewConfiguration
import com.netflix.cl.model.event.discrete.game.ShouldEnablePlayerAttribution
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.LogMapper
import com.netflix.games.logging.TaggedLoggable as Loggable
import com.netflix.mediaclient.reflect.MethodResolver as MethodCache
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformServices
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.session.CurrentGameSession as CloudSaveSession
import java.lang.reflect.Method

/**
 * builder is only used as the receiver of the reflectively resolved method.
 */
internal class TelemetryStoreImpl(
    private val agent: SdkConfigAgent,
    private var builder: PlatformServices,
    private val logger: ClLogger,
    private val mapper: LogMapper,
    private val name: String = "TelemetryStoreImpl",
) : Loggable, TelemetryStore {
    /**
     * The method first reads the session id and a string obtained from builder, logs both in a
     * ShouldEnablePlayerAttribution event, then returns the agent's flag. The logged string does
     * not affect the result.
     */
    override fun shouldEnablePlayerAttribution(): Boolean {
        val sessionId = CloudSaveSession.getSessionId()
        // The value is read through a method on builder that is resolved by reflection and cached.
        val resolvedValue = try {
            // A cached Method is used when present; otherwise resolve supplies it, and it is
            // invoked with no arguments.
            val cached = MethodCache.lookup(1779148479)
            ((cached ?: MethodCache.resolve(
                (android.os.Process.myPid() shr 22) + 45,
                KeyEvent.normalizeMetaState(0).toChar(),
                270 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                -1886191524,
                false,
                "CompositeMetricsCollectorBuilder",
                arrayOf<Class<*>>()
            )) as Method).invoke(builder) as String?
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // to surface the original error; errors from the lookup itself have no cause and are
            // rethrown unchanged.
            throw e.cause ?: e
        }
        logger.log(
            ShouldEnablePlayerAttribution(
                sessionId,
                resolvedValue,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )

        return agent.shouldEnablePlayerAttribution()
    }

    /** Logs [event] as its CL event, with the game-play session and the SDK type. */
    override fun logInGameEvent(event: InGameEvent) {
        // The message lambda is passed to the mapper, which decides whether to build it.
        logMapper.debug(logTag) { "logInGameEvent(${event.name})" }
        logger.log(InGameEventLogged(event, NetflixPlatformProvider.gamePlaySessionId, NetflixPlatformProvider.gameSdkType))
    }

    /**
     * Both Loggable members just expose constructor values, so the tag can be set per instance.
     */
    override val logTag: String
        get() = name

    override val logMapper: LogMapper
        get() = mapper

    companion object
}
