/*
 * The crash reporter contract and a process-wide holder for the installed reporter. install reads
 * the token, picks the Backtrace or the no-op implementation, initializes it and only then
 * publishes it. getInstance returns the published reporter, or the NotInstalled object until
 * install has run. ConfigChangeListener lets callers follow config updates.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.android.app.AppForeground
import com.netflix.mediaclient.service.config.SdkConfigAgent
import java.io.File

/**
 * The SDK's crash reporter: it keeps the app's config (foreground, player id, scrubbing) and sends
 * crashes, handled exceptions and breadcrumbs where its implementation sends them. The platform
 * installs one at start ([install]): [BacktraceCrashReporter] when a submission token is set
 * ([CrashReportSettings]), otherwise [NoOpCrashReporter], which only logs.
 */
interface CrashReporter : ErrorReporter {
    /** The id of this SDK build, under which its symbols are found. */
    val uuid: String

    fun initialize(context: Context, token: String, foregroundDetector: AppForeground, sdkConfigAgent: SdkConfigAgent)

    fun getConfig(context: Context): CrashReporterConfig

    fun registerConfigChangeListener(listener: ConfigChangeListener)

    fun updatePlayerId(userId: String?)

    fun addAttribute(name: String, value: String)

    fun addAttachment(file: File)

    fun removeAllAttachments()

    /** The player now playing, as the access service reports it. */
    fun setUserId(userId: String?) = updatePlayerId(userId)

    companion object {
        // Volatile so a reporter published by install on one thread is seen by getInstance on
        // others; a second install replaces the first.
        @Volatile
        private var instance: CrashReporter? = null

        /** The installed reporter; before [install], one that only logs and keeps no config. */
        @JvmStatic
        fun getInstance(): CrashReporter = instance ?: NotInstalled

        /** Creates and initializes the platform's reporter and makes it [getInstance]'s. */
        @JvmStatic
        fun install(context: Context, foregroundDetector: AppForeground, sdkConfigAgent: SdkConfigAgent): CrashReporter {
            val token = CrashReportSettings.token()
            val reporter = if (token != null) BacktraceCrashReporter() else NoOpCrashReporter()
            // The token is null only when the no-op reporter was chosen, and is then passed as
            // empty text.
            reporter.initialize(context, token ?: "", foregroundDetector, sdkConfigAgent)
            // Published only after initialize returns, so no caller of getInstance sees a reporter
            // that is not yet set up.
            instance = reporter
            return reporter
        }

        // Drops player id updates, so a setUserId made before install is not carried over to the
        // reporter installed later.
        private object NotInstalled : NoOpCrashReporter("nf_CrashReporter") {
            override fun updatePlayerId(userId: String?) {}
        }
    }
}

/** Told each time the crash reporter's config changes, with the new config. */
fun interface ConfigChangeListener {
    /**
     * A single-method interface, so a lambda can listen.
     */
    fun onConfigChanged(config: CrashReporterConfig)
}
