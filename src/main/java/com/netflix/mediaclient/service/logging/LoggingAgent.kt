/*
 * Starts client logging for the platform. On initialize it installs the crash handler and reports
 * success at once, with no agent dependencies. Both reinitialize and flushEvents flush the shared
 * CL logger, so either one sends the events queued so far.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.error.CrashHandler
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The platform's client logging agent over the CL logger ([Logger]): events are flushed before a
 * profile switch and when the logger restarts for the next user after a logout. It installs the
 * SDK's uncaught-exception handler, which saves a crash for the next game session to report.
 */
class LoggingAgent(platformContext: PlatformClientContext, clLogger: ClLogger) :
    BaseAgent(platformContext, emptyList(), clLogger), ClLoggingAgent {
    override val agentName: String = NAME

    override fun initialize() {
        // Installed before onInitComplete, so crashes that happen after the agent reports ready
        // are saved.
        CrashReporter.installUncaughtHandler(true, CrashHandler(context))
        onInitComplete(CommonStatus.OK)
    }

    /** Sends what was logged for the user signed in so far, before the next user's events. */
    fun reinitialize() {
        Logger.flush()
    }

    /** The id an MSL failure report goes under: the game play session's. */
    fun getReportId(): String? = NetflixPlatformProvider.gamePlaySessionId

    fun flushEvents() {
        Logger.flush()
    }

    companion object {
        const val NAME = "LoggingAgent"
    }
}
