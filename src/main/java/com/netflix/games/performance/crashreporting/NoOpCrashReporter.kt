/*
 * A crash reporter that sends nothing anywhere: breadcrumb, exception, attribute and attachment
 * calls only write a debug log line. The real work is keeping a CrashReporterConfig current.
 * initialize builds it from the app context, the foreground detector and SdkConfigAgent.
 * Foreground changes and player-id updates replace it with a copy and pass the new copy to the one
 * registered ConfigChangeListener. initialize must run before any config read or player-id update,
 * because both rely on lateinit fields.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppForeground as ForegroundDetector
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.esn.EsnDeviceInfo
import com.netflix.mediaclient.util.AppVersionUtils
import com.netflix.mediaclient.util.HashUtils
import com.netflix.mediaclient.util.PlatformUtils
import java.io.File
import java.util.UUID

/*
 * Crash reporter that only logs the calls it receives and keeps its config up to date.
 */
open class NoOpCrashReporter(private val tag: String = "nf_NoOpCrashReporter") : CrashReporter, ForegroundDetector.Listener {
    /**
     * nameUUIDFromBytes builds a name-based UUID from a fixed string, so every instance and every
     * run yields the same id.
     */
    final override val uuid: String = UUID.nameUUIDFromBytes("ngp-1.9.1.58313aa1".toByteArray()).toString()

    /**
     * Flags are read from sdkConfigAgent once here and again on each player-id update. playerId
     * starts as null until updatePlayerId supplies one.
     */
    override fun initialize(context: Context, token: String, foregroundDetector: ForegroundDetector, sdkConfigAgent: SdkConfigAgent) {
        this.sdkConfigAgent = sdkConfigAgent
        val appContext = context.applicationContext
        val isInForeground = foregroundDetector.isForeground
        val asyncCrash = sdkConfigAgent.isAsyncCrashReportingEnabled()
        val shouldScrubData = sdkConfigAgent.shouldScrubData()
        crashReporterConfig = CrashReporterConfig(
            token = token,
            packageName = appContext.packageName,
            versionName = AppVersionUtils.getVersionName(appContext),
            versionCode = AppVersionUtils.getVersionCode(appContext),
            deviceArch = EsnDeviceInfo.getDeviceArch(),
            platformName = PlatformUtils.getPlatformName(),
            playerId = null,
            isInForeground = isInForeground,
            asyncCrashes = asyncCrash,
            shouldScrubData = shouldScrubData
        )
        // The listener is added only after crashReporterConfig is assigned, so a foreground
        // callback never copies an uninitialized config.
        foregroundDetector.addListener(this@NoOpCrashReporter)
        Log.d(tag, "Init shouldScrubData=${crashReporterConfig.shouldScrubData}")
    }

    override fun onForeground(foregroundDetector: ForegroundDetector?) {
        Log.d(tag, "onForeground true")
        crashReporterConfig = crashReporterConfig.copy(isInForeground = true)
        // Only the single registered listener is told. If none is registered, the new config is
        // kept but nobody is notified.
        configChangeListener?.onConfigChanged(crashReporterConfig)
    }

    override fun onBackground(foregroundDetector: ForegroundDetector?) {
        Log.d(tag, "onForeground false")
        crashReporterConfig = crashReporterConfig.copy(isInForeground = false)
        configChangeListener?.onConfigChanged(crashReporterConfig)
    }

    /**
     * The context is ignored; the stored config is returned as is, which throws if initialize has
     * not run.
     */
    final override fun getConfig(context: Context): CrashReporterConfig {
        return crashReporterConfig
    }

    protected var configChangeListener: ConfigChangeListener? = null
    /**
     * Registering replaces any earlier listener rather than adding to a list.
     */
    final override fun registerConfigChangeListener(listener: ConfigChangeListener) {
        this.configChangeListener = listener
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        Log.d(tag, "NoOP: leaveBreadcrumb")
    }

    override fun logHandledException(throwable: Throwable) {
        Log.d(tag, "NoOP: logHandledException")
    }

    override fun updatePlayerId(userId: String?) {
        // Scrub and async flags are re-read on each call. For example, if scrubbing was turned on
        // after init, the id is hashed and shouldScrubData in the config becomes true in the same
        // copy.
        val shouldScrubData = sdkConfigAgent.shouldScrubData()
        val asyncCrash = sdkConfigAgent.isAsyncCrashReportingEnabled()
        crashReporterConfig = crashReporterConfig.copy(
            playerId = if (shouldScrubData) userId.scrubbed() else userId,
            shouldScrubData = shouldScrubData,
            asyncCrashes = asyncCrash
        )
        Log.d(tag, "updatePlayerId=${crashReporterConfig.playerId}")
        configChangeListener?.onConfigChanged(crashReporterConfig)
    }

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var crashReporterConfig: CrashReporterConfig

    /**
     * Without this rename, the property's JVM getter would be getConfig(), which clashes with the
     * protected getConfig() function below.
     */
    @get:JvmName("currentConfig")
    protected val config: CrashReporterConfig
        get() = crashReporterConfig

    /**
     * Set in initialize; updatePlayerId reads it, so it must run afterwards.
     */
    protected lateinit var sdkConfigAgent: SdkConfigAgent

    override fun addAttribute(name: String, value: String) {
        Log.d(tag, "NoOP: addAttribute { \"$name\" : \"$value\" }")
    }

    override fun addAttachment(file: File) {
        Log.d(tag, "NoOP: addAttachment ${file.name}")
    }

    override fun removeAllAttachments() {
        Log.d(tag, "NoOP: removeAllAttachments")
    }

    /** The config as it stands (throws before [initialize]). */
    protected fun getConfig(): CrashReporterConfig = crashReporterConfig

    /** The build's symbols are found under the SDK build's id. */
    protected fun getSymbolicationId(): String = uuid

    /** The player now playing: the config's player id (hashed when data is scrubbed). */
    open fun setPlayerId(id: String?) = updatePlayerId(id)

    /**
     * This goes through the open setPlayerId, so a subclass that overrides setPlayerId also
     * changes what setUserId does.
     */
    override fun setUserId(userId: String?) = setPlayerId(userId)

    companion object {
        // Hashes a non-empty player id; null and empty ids are returned unchanged.
        private fun String?.scrubbed(): String? = if (isNullOrEmpty()) this else HashUtils.encode(HashUtils.hash(this))
    }
}
