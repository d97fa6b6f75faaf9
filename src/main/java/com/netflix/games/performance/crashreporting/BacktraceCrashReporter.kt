/*
 * Reports crashes, handled exceptions, ANRs, breadcrumbs and key-value attributes to a Backtrace
 * server through a single BacktraceClient. initialize must run first because it builds the client
 * and its on-disk database; until then breadcrumbs, handled exceptions and attribute updates are
 * skipped here because client is null. Attachments are only collected in a set and are copied into
 * each report by beforeSendListener just before it is sent. In headless mode each report is also
 * broadcast to this app's own package before that same listener runs, and decryptString in the
 * companion produces one key of that broadcast at runtime.
 */
package com.netflix.games.performance.crashreporting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import backtraceio.library.BacktraceClient
import backtraceio.library.BacktraceCredentials
import backtraceio.library.BacktraceDatabase
import backtraceio.library.enums.BacktraceBreadcrumbType
import backtraceio.library.events.OnBeforeSendEventListener
import backtraceio.library.models.BacktraceData
import backtraceio.library.models.BacktraceExceptionHandler
import backtraceio.library.models.BacktraceMetricsSettings
import backtraceio.library.models.database.BacktraceDatabaseSettings
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppSession
import com.netflix.mediaclient.reflect.MethodResolver as MethodCache
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.util.HeadlessMode
import com.netflix.mediaclient.util.SdkInfo
import com.strings.cipher.CipherState
import java.io.File
import java.lang.reflect.Method
import java.util.EnumSet

/**
 * Generic Backtrace Crash Reporter
 *
 * Sends crashes, handled exceptions, breadcrumbs and attributes to Backtrace.
 */
class BacktraceCrashReporter : CrashReporterBase("nf_BacktraceCrashReporter") {
    // Backtrace database
    private lateinit var database: BacktraceDatabase

    /**
     * The client holds a Context, but initialize only ever passes the application context, which
     * lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    // Backtrace Api Client
    private var client: BacktraceClient? = null

    // All attachment files
    private val attachments = mutableSetOf<File>()

    // Client configuration
    private fun createClient(context: Context, token: String): BacktraceClient {

        // Backtrace Credential
        val credentials = BacktraceCredentials(CrashReportSettings.submissionUrl("https://submit.backtrace.io/example-universe/$token/json"))

        // Backtrace database settings
        val dbPath = context.cacheDir.absolutePath + "/backtrace_breadcrumbs.db"
        // The database file sits in the app's cache directory, which the system may clear, so
        // stored reports and breadcrumbs are not guaranteed to survive.
        val dbSettings = BacktraceDatabaseSettings(dbPath)
        SdkInfo.load()
        val config = getConfig()

        // Client attributes
        val rawAttrs = mutableMapOf<String, Any?>()
        rawAttrs["netflix.native_sdk_version"] = ""
        rawAttrs["netflix.application.id"] = config.applicationId
        rawAttrs["netflix.application.version"] = config.applicationVersion
        rawAttrs["netflix.application.build_version"] = config.applicationBuildVersion
        rawAttrs["netflix.device.os_version"] = config.deviceOSVersion
        rawAttrs["netflix.device.model"] = config.deviceModel
        rawAttrs["netflix.is_attachment_enabled"] = config.isAttachmentEnabled

        // Add symbolication string
        rawAttrs["symbolication_id"] = getSymbolicationId()
        Log.d(TAG, "Symbolication ID is ${getSymbolicationId()}")

        // Backtrace database
        database = BacktraceDatabase(context, dbSettings)

        // database is assigned before the client exists, and addAttribute reads database only when
        // client is non-null, so the lateinit property is never read before it is set.
        val client = BacktraceClient(context, credentials, database, rawAttrs)
        // Enable Proguard symbols
        client.enableProguard()

        // Enable Backtrace manager as the exception handler
        BacktraceExceptionHandler.enable(client)
        // Only MANUAL breadcrumbs are enabled, so the breadcrumb trail holds just what
        // leaveBreadcrumb adds.
        client.enableBreadcrumbs(context.applicationContext, EnumSet.of(BacktraceBreadcrumbType.MANUAL))

        // Configure performance monitoring
        val metricsSettings = BacktraceMetricsSettings(credentials, CrashReportSettings.metricsUrl())
        client.metrics.enable(metricsSettings)
        // Passes 5000 as the ANR watchdog timeout, in milliseconds.
        client.enableAnr(5000)

        // Backtrace native integration
        client.enableNativeIntegration()

        // Before send event listener
        client.setOnBeforeSendEventListener(beforeSendListener)

        if (HeadlessMode.isHeadless(context)) {
            // This replaces the listener registered just above. Because sendHeadlessEvent ends by
            // calling beforeSendListener, headless reports still receive attachments and
            // scrubbing.
            client.setOnBeforeSendEventListener { backtraceData -> sendHeadlessEvent(context, backtraceData) }
        }
        return client
    }

    private fun sendHeadlessEvent(context: Context, backtraceData: BacktraceData): BacktraceData {
        Log.d(TAG, "BacktraceEvent ${backtraceData.report.exception.message}")

        // setPackage limits delivery to receivers in this same app package.
        val intent = Intent("com.netflixgames.HEADLESS_BACKTRACE_SEND").setPackage(context.packageName)
        val messageKey = arrayOfNulls<Any>(1)
        // The extra name for the exception message is computed at runtime into messageKey[0].
        decryptString("", 6 - TextUtils.indexOf("", '0', 0), messageKey)
        intent.putExtra((messageKey[0] as String).intern(), backtraceData.report.exception.message)
        val bundle = Bundle()
        // Every attribute value is flattened to a String; a null value is stored as a null string
        // in the bundle.
        backtraceData.report.attributes.forEach {
            bundle.putString(it.key, it.value?.toString())
        }

        intent.putExtra("extras", bundle)
        context.sendBroadcast(intent)

        // Returns whatever the normal listener returns, so both modes send identical data.
        return beforeSendListener.onEvent(backtraceData)
    }

    override fun initialize(context: Context, token: String, config: AppSession, sdkConfig: SdkConfigAgent) {
        // The application context is passed to both the base class and the client, so no Activity
        // is held.
        super.initialize(context.applicationContext, token, config, sdkConfig)

        this.client = createClient(context.applicationContext, token)
        Log.d(TAG, "Finished Initializing Backtrace android client")
    }

    override fun onForeground(config: AppSession?) {
        super.onForeground(config)
        // This reaches the server only once initialize has created the client.
        addAttribute("netflix.application.foreground", "true")
    }

    override fun onBackground(config: AppSession?) {
        super.onBackground(config)
        addAttribute("netflix.application.foreground", "false")
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        Log.d(TAG, "leaveBreadcrumb $breadcrumb")
        client?.addBreadcrumb(breadcrumb)
    }

    override fun logHandledException(throwable: Throwable) {
        // A Throwable that is not an Exception, such as an Error, is wrapped so that send receives
        // an Exception.
        client?.send(if (throwable is Exception) throwable else Exception(throwable))
    }

    override fun setPlayerId(id: String?) {
        super.setPlayerId(id)
        // The value is read back from getConfig() rather than taken from id; a null playerId is
        // sent as an empty string.
        addAttribute("netflix.player.id", getConfig().playerId ?: "")
    }

    override fun addAttribute(key: String, value: String) {
        Log.d(TAG, "addAttribute { $key : $value }")

        // The attribute goes both to the live client and to the database.
        client?.let { client ->
            client.attributes.put(key, value)
            database.addAttribute(key, value)
        }
    }

    override fun addAttachment(file: File) {
        Log.d(TAG, "addAttachment ${file.absolutePath}")
        // Adding the same File twice has no effect because attachments is a set.
        attachments.add(file)
    }

    override fun removeAllAttachments() {
        Log.d(TAG, "removeAllAttachments")
        attachments.clear()
    }

    /**
     * Add all attachments to [BacktraceData] and drop the environment variables when data must be scrubbed
     */
    private val beforeSendListener = OnBeforeSendEventListener {
        // A fresh list of absolute paths is built on every send, so attachments added or removed
        // later apply to the next report.
        attachments.mapTo(ArrayList(attachments.size)) { file ->
            file.absolutePath
        }.also { list ->
            if (getConfig().shouldScrubData) {
                Log.d(TAG, it.annotations.keys.joinToString(", "))
                // The annotation keys are logged before the environment-variable annotation is
                // dropped from the report.
                it.annotations.remove("Environment Variables")
            }
            it.report.attachmentPaths.addAll(list)
        }
        // The same BacktraceData instance is returned after being modified in place.
        it
    }

    companion object {
        private const val TAG = "nf_BacktraceCrashReporter"

        // Key parts of the string cipher
        private val firstMixKey = '\u329d'
        /**
         * Inside each round, every mix key is XORed with the same 64-bit constant and truncated to
         * a Char before it is used.
         */
        private val firstRoundKey = '\uf4f1'
        private val secondMixKey = '\u2d17'
        private val secondRoundKey = '\ub0a8'

        // Decodes an encrypted string literal of the given length into out[0]
        private fun decryptString(encrypted: String, length: Int, out: Array<Any?>) {
            // Input is read in two-character blocks, so its length must be even, or input[position
            // + 1] goes out of bounds.
            val input = encrypted.toCharArray()
            val state = CipherState()
            val output = CharArray(input.size)
            state.position = 0
            val block = CharArray(2)
            val intType: Class<*> = Int::class.java
            // The loop body never changes state.position directly. The loop only moves forward
            // through the reflective call at the end of each block.
            while (state.position < input.size) {
                block[0] = input[state.position]
                block[1] = input[state.position + 1]
                // Each block runs 16 rounds. sum starts at 58224 and drops by 40503 after every
                // round, using Int arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstArgs = arrayOf<Any?>(right.code, leftMix, leftShift, firstRoundKey.code)
                    val newRight = try {
                        // The target method is looked up in a cache by id and loaded only on a
                        // miss, with a signature of four Int parameters.
                        var method: Any? = MethodCache.lookup(895989615)
                        if (method == null) {
                            method = MethodCache.load(
                                52 - Drawable.resolveOpacity(0, 0),
                                AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                                116 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                -788590196,
                                false,
                                "",
                                arrayOf<Class<*>>(intType, intType, intType, intType)
                            )
                        }
                        (method as Method).invoke(null, *firstArgs) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception, so its cause is rethrown to surface
                        // the original error.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val previousLeft = block[0]
                    // The second half-round mixes the right half that was just updated, so the two
                    // halves must be updated in this order.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondArgs = arrayOf<Any?>(previousLeft.code, rightMix, rightShift, secondRoundKey.code)
                    val newLeft = try {
                        var method: Any? = MethodCache.lookup(895989615)
                        if (method == null) {
                            method = MethodCache.load(
                                ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 51,
                                (1 - ViewConfiguration.getZoomControlsTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
                                116 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                                -788590196,
                                false,
                                "",
                                arrayOf<Class<*>>(intType, intType, intType, intType)
                            )
                        }
                        (method as Method).invoke(null, *secondArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The update is applied after both halves change, so each round uses one sum
                    // for both.
                    sum -= 40503
                }
                val position = state.position
                // The decoded block is written at the same offset it was read from.
                output[position] = block[0]
                output[position + 1] = block[1]
                // Advances the cipher state to the next block
                try {
                    // The state object is passed as both arguments.
                    var method: Any? = MethodCache.lookup(-1280338674)
                    if (method == null) {
                        method = MethodCache.load(
                            AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 51,
                            (SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 } - 1).toChar(),
                            115 - android.os.Process.getGidForName(""),
                            1446458349,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, dropping any extra characters decoded
            // from the last block.
            out[0] = String(output, 0, length)
        }
    }
}
