/*
 * Wraps android.util.Log for the whole process. Each writer checks isEnabled and then either
 * forwards to the matching android.util.Log call and returns its result, or returns 0. The vararg
 * overloads run formatWith before that check, so formatting happens even while logging is off.
 * Once disable() is called, logging stays off, because the setter is private and no shown code
 * sets the flag back to true. The short and alternate names at the end each delegate to one
 * writer, so they share that switch.
 */
package com.netflix.mediaclient

import android.annotation.SuppressLint
import android.content.Intent
import com.netflix.mediaclient.util.formatWith
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Suppresses the lint check named AndroidLogUsage, since this object makes the direct
 * android.util.Log calls.
 */
@SuppressLint("AndroidLogUsage")
object Log {

    @JvmStatic
    var isEnabled = true
        private set

    @JvmStatic
    fun verbose(tag: String?, msg: String): Int =
        if (isEnabled) android.util.Log.v(tag, msg) else 0

    /**
     * The message is formatted before isEnabled is read, so any cost or exception from formatWith
     * occurs whether or not anything is written.
     */
    @JvmStatic
    fun verbose(tag: String?, msg: String, vararg args: Any?): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.v(tag, strMsg) else 0
    }

    @JvmStatic
    fun error(tag: String?, msg: String): Int =
        if (isEnabled) android.util.Log.e(tag, msg) else 0

    @JvmStatic
    fun error(tag: String?, msg: String, vararg args: Any?): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.e(tag, strMsg) else 0
    }

    @JvmStatic
    fun warn(tag: String?, msg: String): Int =
        if (isEnabled) android.util.Log.w(tag, msg) else 0

    @JvmStatic
    fun warn(tag: String?, msg: String, vararg args: Any?): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.w(tag, strMsg) else 0
    }

    @JvmStatic
    fun info(tag: String?, msg: String): Int =
        if (isEnabled) android.util.Log.i(tag, msg) else 0

    @JvmStatic
    fun info(tag: String?, msg: String, vararg args: Any?): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.i(tag, strMsg) else 0
    }

    @JvmStatic
    fun debug(tag: String?, msg: String): Int =
        if (isEnabled) android.util.Log.d(tag, msg) else 0

    @JvmStatic
    fun debug(tag: String?, msg: String, vararg args: Any?): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.d(tag, strMsg) else 0
    }

    /**
     * The throwable-first forms accept a null msg and pass the arguments to android.util.Log in
     * its (tag, msg, throwable) order.
     */
    @JvmStatic
    fun verbose(tag: String?, throwable: Throwable?, msg: String?): Int =
        if (isEnabled) android.util.Log.v(tag, msg, throwable) else 0

    @JvmStatic
    fun debug(tag: String?, throwable: Throwable?, msg: String?): Int =
        if (isEnabled) android.util.Log.d(tag, msg, throwable) else 0

    @JvmStatic
    fun info(tag: String?, throwable: Throwable?, msg: String?): Int =
        if (isEnabled) android.util.Log.i(tag, msg, throwable) else 0

    @JvmStatic
    fun warn(tag: String?, throwable: Throwable?, msg: String?): Int =
        if (isEnabled) android.util.Log.w(tag, msg, throwable) else 0

    @JvmStatic
    fun error(tag: String?, throwable: Throwable?, msg: String?): Int =
        if (isEnabled) android.util.Log.e(tag, msg, throwable) else 0

    @JvmStatic
    fun error(tag: String?, throwable: Throwable?, msg: String, vararg args: Any?): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.e(tag, strMsg, throwable) else 0
    }

    /**
     * Returns Unit rather than an Int. An empty args array is spread so that the call resolves to
     * the vararg error overload that takes a throwable. A null exception message yields the text
     * "Exception msg: null".
     */
    @JvmStatic
    fun error(tag: String?, exception: Exception) {
        val message = "Exception msg: "+exception.message
        error(tag, exception, message, *emptyArray<Any>())
    }

    /**
     * Truncates to at most 4000 characters: a 5000-character trace returns its first 4000, a
     * 300-character trace is returned whole, and a null throwable gives "".
     */
    @JvmStatic
    fun stackTraceOf(throwable: Throwable?): String =
        throwable?.let { android.util.Log.getStackTraceString(it).run {
            substring(0, 4000.coerceAtMost(length))
        } } ?: ""

    @JvmStatic
    fun disable() {
        isEnabled = false
    }

    /**
     * Returns at once for null or messages of 4000 characters or fewer. Example: length 9000 gives
     * chunkCount 2, and i runs 0..2 to give [0,4000), [4000,8000) and [8000,9000). An exact
     * multiple such as 8000 makes the last range [8000,8000), which is empty.
     */
    @JvmStatic
    fun logChunked(tag: String?, msg: String?) {
        if (msg == null || msg.length <= 4000) return
        val chunkCount = msg.length / 4000     // integer division
        for (i in 0..chunkCount) {
            val max = if (i == chunkCount) msg.length else 4000 * (i+1)
            // the chunk is cut out but not written anywhere
            msg.substring(4000 * i, max)
        }
    }

    /**
     * The details are built whatever the value of isEnabled.
     */
    @JvmStatic
    fun logIntent(tag: String?, msg: String, intent: Intent) {
        // the details are built but not written anywhere
        intentDetails(intent)
    }

    /**
     * Builds a multi-line summary of the intent; trimIndent removes the common leading indentation
     * of the template.
     */
    private fun intentDetails(intent: Intent): String {
        val uri = intent.dataString
        val decodedUri = if (uri == null) {
            "n/a"
        } else {
            // Decodes as UTF-8. A malformed escape such as "%zz" raises IllegalArgumentException,
            // and the result then names the exception and keeps the raw uri.
            try { URLDecoder.decode(uri, "utf-8") }
            catch (ex: UnsupportedEncodingException) { "UnsupportedEncodingException: $uri" }
            catch (ex: IllegalArgumentException) { "IllegalArgumentException: $uri" }
        }

        // A null category set or extras bundle is shown as "n/a" rather than "null".
        val categories = intent.categories?.toString() ?: "n/a"

        val extras = intent.extras?.toString() ?: "n/a"

        // The uri line prints the raw dataString, which appears as "null" when absent, while
        // decodedUri shows "n/a". Flags are printed as 0x plus eight uppercase hex digits; for
        // example, 268435456 prints as 0x10000000.
        return """
            Intent
                action: ${intent.action}
                uri: ${intent.dataString}
                decodedUri: $decodedUri
                categories: $categories
                flags: ${String.format("0x%08X", intent.flags)}
                extras: $extras
        """.trimIndent()
    }

    // The names below are the other call forms the SDK's files use; each reaches one of the writers
    // above, so the enabled switch and the formatting rules are the same for all of them.

    @JvmStatic
    fun isDebugEnabled(): Boolean = isEnabled

    /**
     * Same 4000-character truncation as stackTraceOf.
     */
    @JvmStatic
    fun getStackTraceString(throwable: Throwable?): String = stackTraceOf(throwable)

    /**
     * The message-first throwable forms only reorder the arguments into the throwable-first
     * writers.
     */
    @JvmStatic
    fun verbose(tag: String?, msg: String, throwable: Throwable?): Int = verbose(tag, throwable, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String, throwable: Throwable?): Int = debug(tag, throwable, msg)

    @JvmStatic
    fun info(tag: String?, msg: String, throwable: Throwable?): Int = info(tag, throwable, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String, throwable: Throwable?): Int = warn(tag, throwable, msg)

    @JvmStatic
    fun error(tag: String?, msg: String, throwable: Throwable?): Int = error(tag, throwable, msg)

    /**
     * The nullable-message forms call toString() on msg, so a null message is logged as the text
     * "null".
     */
    @JvmStatic
    fun v(tag: String?, msg: String?): Int = verbose(tag, msg.toString())

    /**
     * Spreads args on unchanged, so formatting follows the same path as verbose.
     */
    @JvmStatic
    fun v(tag: String?, msg: String, vararg args: Any?): Int = verbose(tag, msg, *args)

    @JvmStatic
    fun v(tag: String?, throwable: Throwable?, msg: String?): Int = verbose(tag, throwable, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?): Int = debug(tag, msg.toString())

    @JvmStatic
    fun d(tag: String?, msg: String, vararg args: Any?): Int = debug(tag, msg, *args)

    @JvmStatic
    fun d(tag: String?, throwable: Throwable?, msg: String?): Int = debug(tag, throwable, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?): Int = info(tag, msg.toString())

    @JvmStatic
    fun i(tag: String?, msg: String, vararg args: Any?): Int = info(tag, msg, *args)

    @JvmStatic
    fun i(tag: String?, throwable: Throwable?, msg: String?): Int = info(tag, throwable, msg)

    @JvmStatic
    fun w(tag: String?, msg: String?): Int = warn(tag, msg.toString())

    @JvmStatic
    fun w(tag: String?, msg: String, vararg args: Any?): Int = warn(tag, msg, *args)

    @JvmStatic
    fun w(tag: String?, throwable: Throwable?, msg: String?): Int = warn(tag, throwable, msg)

    @JvmStatic
    fun w(tag: String?, msg: String, throwable: Throwable?): Int = warn(tag, throwable, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?): Int = error(tag, msg.toString())

    @JvmStatic
    fun e(tag: String?, msg: String, vararg args: Any?): Int = error(tag, msg, *args)

    @JvmStatic
    fun e(tag: String?, throwable: Throwable?, msg: String?): Int = error(tag, throwable, msg)

    @JvmStatic
    fun e(tag: String?, msg: String, throwable: Throwable?): Int = error(tag, throwable, msg)

    @JvmStatic
    fun debugFormat(tag: String?, msg: String, vararg args: Any?): Int = debug(tag, msg, *args)

    @JvmStatic
    fun logf(tag: String?, msg: String, vararg args: Any?): Int = debug(tag, msg, *args)

    /**
     * log, logDebug, getMetric and print all write at debug level.
     */
    @JvmStatic
    fun log(tag: String?, message: String?): Int = debug(tag, message.toString())

    @JvmStatic
    fun logDebug(tag: String?, msg: String?): Int = debug(tag, msg.toString())

    @JvmStatic
    fun getMetric(tag: String?, msg: String?): Int = debug(tag, msg.toString())

    @JvmStatic
    fun print(tag: String?, msg: String?): Int = debug(tag, msg.toString())

    /**
     * logWarning and warnFormat write at warn level.
     */
    @JvmStatic
    fun logWarning(tag: String?, msg: String?): Int = warn(tag, msg.toString())

    @JvmStatic
    fun warnFormat(tag: String?, msg: String, vararg args: Any?): Int = warn(tag, msg, *args)

    @JvmStatic
    fun logError(tag: String?, msg: String?): Int = error(tag, msg.toString())

    @JvmStatic
    fun logError(tag: String?, msg: String?, throwable: Throwable?): Int = error(tag, throwable, msg)

    /**
     * putMetric and write write at error level, as does every form from here to the end.
     */
    @JvmStatic
    fun putMetric(tag: String?, msg: String?): Int = error(tag, msg.toString())

    @JvmStatic
    fun putMetric(tag: String?, msg: String, vararg args: Any?): Int = error(tag, msg, *args)

    @JvmStatic
    fun write(tag: String?, msg: String?): Int = error(tag, msg.toString())

    @JvmStatic
    fun write(tag: String?, throwable: Throwable?, msg: String?): Int = error(tag, throwable, msg)

    @JvmStatic
    fun exception(tag: String?, msg: String?, throwable: Throwable?): Int = error(tag, throwable, msg)

    @JvmStatic
    fun errorWithArgs(tag: String?, msg: String?, throwable: Throwable?): Int = error(tag, throwable, msg)

    @JvmStatic
    fun logException(tag: String?, throwable: Throwable?, msg: String?): Int = error(tag, throwable, msg)

    @JvmStatic
    fun logThrowable(tag: String?, throwable: Throwable?, msg: String?): Int = error(tag, throwable, msg)

    @JvmStatic
    fun errorThrowable(tag: String?, throwable: Throwable?, msg: String?): Int = error(tag, throwable, msg)

    @JvmStatic
    fun errorWithThrowable(tag: String?, throwable: Throwable?, msg: String?): Int = error(tag, throwable, msg)

    @JvmStatic
    fun errorFormat(tag: String?, msg: String, vararg args: Any?): Int = error(tag, msg, *args)

    @JvmStatic
    fun errorFormat(tag: String?, throwable: Throwable?, msg: String?): Int = error(tag, throwable, msg)

    /**
     * Takes a throwable and format args together and routes them to the only error overload that
     * accepts both.
     */
    @JvmStatic
    fun format(tag: String?, throwable: Throwable?, msg: String, vararg args: Any?): Int = error(tag, throwable, msg, *args)
}
