package com.netflix.mediaclient

import android.annotation.SuppressLint
import android.content.Intent
import com.netflix.mediaclient.util.formatWith
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

@SuppressLint("AndroidLogUsage")
object Log {

    /**
     * Only disable() writes this, and nothing sets it back, so logging stays off for the rest of
     * the process once disabled.
     */
    @JvmStatic
    var isEnabled = true
        private set

    @JvmStatic
    fun verbose(tag: String?, msg: String): Int =
        if (isEnabled) android.util.Log.v(tag, msg) else 0

    /**
     * The message is formatted before the flag is checked, so formatting runs even while logging
     * is disabled.
     */
    @JvmStatic
    fun verbose(tag: String?, msg: String, vararg args: Any): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.v(tag, strMsg) else 0
    }

    @JvmStatic
    fun error(tag: String?, msg: String): Int =
        if (isEnabled) android.util.Log.e(tag, msg) else 0

    @JvmStatic
    fun error(tag: String?, msg: String, vararg args: Any): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.e(tag, strMsg) else 0
    }

    @JvmStatic
    fun warn(tag: String?, msg: String): Int =
        if (isEnabled) android.util.Log.w(tag, msg) else 0

    @JvmStatic
    fun warn(tag: String?, msg: String, vararg args: Any): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.w(tag, strMsg) else 0
    }

    @JvmStatic
    fun info(tag: String?, msg: String): Int =
        if (isEnabled) android.util.Log.i(tag, msg) else 0

    @JvmStatic
    fun info(tag: String?, msg: String, vararg args: Any): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.i(tag, strMsg) else 0
    }

    @JvmStatic
    fun debug(tag: String?, msg: String): Int =
        if (isEnabled) android.util.Log.d(tag, msg) else 0

    @JvmStatic
    fun debug(tag: String?, msg: String, vararg args: Any): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.d(tag, strMsg) else 0
    }

    @JvmStatic
    fun verbose(tag: String?, throwable: Throwable, msg: String?): Int =
        if (isEnabled) android.util.Log.v(tag, msg, throwable) else 0

    @JvmStatic
    fun debug(tag: String?, throwable: Throwable, msg: String?): Int =
        if (isEnabled) android.util.Log.d(tag, msg, throwable) else 0

    @JvmStatic
    fun info(tag: String?, throwable: Throwable, msg: String?): Int =
        if (isEnabled) android.util.Log.i(tag, msg, throwable) else 0

    @JvmStatic
    fun warn(tag: String?, throwable: Throwable, msg: String?): Int =
        if (isEnabled) android.util.Log.w(tag, msg, throwable) else 0

    @JvmStatic
    fun error(tag: String?, throwable: Throwable, msg: String?): Int =
        if (isEnabled) android.util.Log.e(tag, msg, throwable) else 0

    @JvmStatic
    fun error(tag: String?, throwable: Throwable, msg: String, vararg args: Any): Int {
        val strMsg = msg.formatWith(*args)
        return if (isEnabled) android.util.Log.e(tag, strMsg, throwable) else 0
    }

    /**
     * A null exception message gives "Exception msg: null"; the empty array routes the call to the
     * vararg overload.
     */
    @JvmStatic
    fun error(tag: String?, exception: Exception) {
        val message = "Exception msg: "+exception.message
        error(tag, exception, message, *emptyArray<Any>())
    }

    /**
     * A null throwable gives an empty string; longer traces are cut to their first 4000
     * characters.
     */
    @JvmStatic
    fun stackTraceOf(throwable: Throwable?): String =
        throwable?.let { android.util.Log.getStackTraceString(it).run {
            // coerceAtMost keeps the end index within bounds for traces shorter than 4000
            // characters.
            substring(0, 4000.coerceAtMost(length))
        } } ?: ""

    @JvmStatic
    fun disable() {
        isEnabled = false
    }

    @JvmStatic
    fun logChunked(tag: String?, msg: String?) {
        // Null messages and messages of 4000 characters or fewer stop here.
        if (msg == null || msg.length <= 4000) return
        val chunkCount = msg.length / 4000     // integer division
        // For 9000 characters, chunkCount is 2 and the chunks are 0-4000, 4000-8000 and 8000-9000.
        // For exactly 8000, the last chunk is empty.
        for (i in 0..chunkCount) {
            val max = if (i == chunkCount) msg.length else 4000 * (i+1)
            // the chunk is cut out but not written anywhere
            msg.substring(4000 * i, max)
        }
    }

    @JvmStatic
    fun logIntent(tag: String?, msg: String, intent: Intent) {
        // the details are built but not written anywhere
        intentDetails(intent)
    }

    private fun intentDetails(intent: Intent): String {
        val uri = intent.dataString
        val decodedUri = if (uri == null) {
            "n/a"
        } else {
            // A decoding failure falls back to the raw URI with a prefix, so this never throws
            // UnsupportedEncodingException.
            try { URLDecoder.decode(uri, "utf-8") }
            catch (ex: UnsupportedEncodingException) { "UnsupportedEncodingException: $uri" }
        }

        val categories = intent.categories?.toString() ?: "n/a"

        val extras = intent.extras?.toString() ?: "n/a"

        // The uri line prints the raw dataString, which shows "null" when absent. Flags print as
        // eight hex digits, for example 0x10000000.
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
}
