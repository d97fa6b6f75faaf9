package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.BaseStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.runtime.MethodCache
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.core.AuthEvents
import com.netflix.mediaclient.service.deviceauth.core.DeviceAuthCallback
import com.netflix.mediaclient.service.deviceauth.core.ErrorStatusMapper
import com.netflix.mediaclient.service.logging.LoggingManager
import com.netflix.mediaclient.util.MslErrorChecks
import com.netflix.msl.MslErrorException
import com.netflix.nfgsdk.internal.graphql.data.Sysconf
import com.runtime.decoder.DecodeCursor
import java.lang.reflect.Method
import kotlin.Lazy

/**
 * Agent that runs the MSL step, turns its outcome into a Status, and reports failures to logging.
 */
class MslAgent : BaseAgent(), DeviceAuthCallback, MslHandler {
    private val statusMapper: ErrorStatusMapper
    private val handler: Handler
    private val label: String
    private val lazyComponent: Lazy<*>

    /**
     * Runs execute() and always returns a Status. A normal return notifies AuthEvents and yields
     * CommonStatus.OK. An MslErrorException goes through mapMslError. Any other Throwable goes
     * through statusMapper. Each mapped failure is logged, reported and returned.
     */
    private fun runWithStatus(): Status {
        val step = flowIndex + 41
        // Counters are reduced with % 128, so flowState stays in 0..127. The parity of the
        // unreduced step picks the branch.
        flowState = step % 128
        val parity = step % 2
        try {
            if (parity == 0) {
                execute()
                67 / 0
            } else {
                execute()
            }
        } catch (e: MslErrorException) {
            val tagOffset = View.resolveSize(0, 0) + 8
            val tagLength = 12 - View.combineMeasuredStates(0, 0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val tagKey = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagOffset, tagLength, tagKey, tagOut)
            // Each decoded text is interned, so equal tags and messages share one String instance.
            val tag = (tagOut[0] as String).intern()
            val messageOffset = 227 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val messageLength = Drawable.resolveOpacity(0, 0) + 32
            val messageKey = KeyEvent.getDeadChar(0, 0).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageOffset, messageLength, messageKey, messageOut)
            // Logging comes before mapping, so the error is written even when no status results.
            Log.write(tag, e, (messageOut[0] as String).intern())
            val status = mapMslError(e)
            // A null status means the error has no mapping. The catch block then ends and control
            // falls through to the authorized notification, returning OK.
            if (status != null) {
                // The same status object is reported and returned, so the report and the caller
                // always agree.
                reportFailure(status, statusContext().describe(), e)
                val statusTagOffset = View.combineMeasuredStates(0, 0) + 8
                val statusTagLength = 12 - KeyEvent.normalizeMetaState(0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val statusTagKey = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                val statusTagOut = arrayOfNulls<Any>(1)
                decodeString(statusTagOffset, statusTagLength, statusTagKey, statusTagOut)
                val statusTag = (statusTagOut[0] as String).intern()
                val statusMessageOffset = (android.os.Process.myPid() shr 22) + 259
                val statusMessageLength = TextUtils.indexOf("", '0', 0) + 25
                val statusMessageKey = (37798 - TextUtils.indexOf("", "", 0)).toChar()
                val statusMessageOut = arrayOfNulls<Any>(1)
                decodeString(statusMessageOffset, statusMessageLength, statusMessageKey, statusMessageOut)
                Log.write(statusTag, (statusMessageOut[0] as String).intern())
                val next = flowIndex + 65
                flowState = next % 128
                if (next % 2 == 0) {
                    69 / 0
                }
                return status
            }
        } catch (e: Throwable) {
            val status = statusMapper.toStatus(e)
            val tagOffset = 8 - TextUtils.indexOf("", "")
            val tagLength = ImageFormat.getBitsPerPixel(0) + 13
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val tagKey = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagOffset, tagLength, tagKey, tagOut)
            val tag = (tagOut[0] as String).intern()
            val code: StatusCode = status.getStatusCode()
            // The 45 is only the initial capacity. The builder grows if the decoded text plus the
            // code is longer.
            val builder = StringBuilder(45)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val messageOffset = 284 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val messageLength = View.MeasureSpec.getMode(0) + 29
            val elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime()
            val messageKey = (12951 - (if (elapsedCpuTimeAgain < 0L) -1 else if (elapsedCpuTimeAgain == 0L) 0 else 1)).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageOffset, messageLength, messageKey, messageOut)
            // The logged message is the decoded text followed directly by the status code.
            Log.format(tag, e, builder.append((messageOut[0] as String).intern()).append(code).toString(), *arrayOf<Any>())
            reportFailure(status, statusContext().describe(), e)
            return status
        }
        // Reached only when execute() returned normally or when an MslErrorException mapped to
        // null.
        AuthEvents.instance.notifyAuthorized(context())
        val okStatus: BaseStatus = CommonStatus.OK
        return okStatus
    }

    /**
     * The error metric is read once and checked against three rules in this order: current,
     * fallback, deferred. The first match decides. Reordering the checks changes which status wins
     * when a metric satisfies more than one. Returns null when none match.
     */
    private fun statusForError(error: MslErrorException): Status? {
        val mslError = error.getMetric()
        if (MslErrorChecks.requiresCurrentStatus(mslError)) {
            flowState = (flowIndex + 33) % 128
            val tagOffset = 7 - KeyEvent.getModifierMetaStateMask().toByte()
            val tagLength = View.resolveSize(0, 0) + 12
            val tagKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagOffset, tagLength, tagKey, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageOffset = 312 - (ViewConfiguration.getScrollBarSize() shr 8)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val messageLength = 101 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val messageKey = View.MeasureSpec.getMode(0).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageOffset, messageLength, messageKey, messageOut)
            Log.write(tag, (messageOut[0] as String).intern())
            // The current status is returned unchanged. No new status is built for this case.
            val status = currentStatus()
            val next = flowState + 117
            flowIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return status
        }
        if (MslErrorChecks.requiresFallbackStatus(mslError)) {
            val tagOffset = 8 - (android.os.Process.myTid() shr 22)
            val complexToFloat = TypedValue.complexToFloat(0)
            val tagLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 12
            val tagKey = TextUtils.getOffsetBefore("", 0).toChar()
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagOffset, tagLength, tagKey, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageOffset = 412 - Color.green(0)
            val messageLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 123
            val messageKey = (KeyEvent.normalizeMetaState(0) + 9044).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageOffset, messageLength, messageKey, messageOut)
            Log.write(tag, (messageOut[0] as String).intern())
            // The fallback status is built from the original exception, not from the metric alone.
            return fallbackStatus(error)
        }
        if (MslErrorChecks.requiresDeferredHandling(mslError)) {
            val tagOffset = 8 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val tagLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 12
            val tagKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagOffset, tagLength, tagKey, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 535
            val messageLength = 106 - Color.red(0)
            val maxVolume = AudioTrack.getMaxVolume()
            val messageKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageOffset, messageLength, messageKey, messageOut)
            Log.write(tag, (messageOut[0] as String).intern())
            // Deferred handling is delegated through dispatch with the agent and the error. The
            // result is cast to Status?, so the target must return a Status or null, otherwise a
            // ClassCastException is thrown.
            val dispatchArgs = arrayOf<Any?>(this, error)
            val firstKey = Sysconf.Key.value()
            val secondKey = Sysconf.Key.value()
            return dispatch(dispatchArgs, -1071329609, Sysconf.Key.value(),
                    Sysconf.Key.value(), 1071329615, secondKey, firstKey) as Status?
        }
        // Null tells the caller that no rule applies to this metric.
        return null
    }

    companion object {
        /**
         * Companion state is shared by every MslAgent instance, not kept per agent.
         */
        private var decodeSeed = 0
        private var decodeState = 1
        private var flowIndex = 0
        private var decodeKey = 0L
        /**
         * Must be assigned before the first decodeString call. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        private var flowState = 1
        private var spareState = 0

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] with [key]
         * through reflectively resolved helpers and stores the result in out[0].
         */
        @JvmStatic
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // Two passes: the first fills one Long per position, the second narrows each to a
            // char. The cursor is the only loop counter, and only the reflective "m" call advances
            // it. A length of 0 yields an empty string.
            val cursor = DecodeCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                if (index >= length) {
                    val chars = CharArray(length)
                    cursor.index = 0
                    decodeState = (decodeSeed + 121) % 128
                    while (true) {
                        val charIndex = cursor.index
                        if (charIndex >= length) {
                            out[0] = String(chars)
                            return
                        }
                        // toInt().toChar() keeps the low 16 bits. For example, 65L and 0x10041L
                        // both become 'A'.
                        chars[charIndex] = decoded[charIndex].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            // Every call site looks up the same id first, so whichever site
                            // resolves the method first fills the cache for the others. resolve
                            // runs only on a miss.
                            var method = MethodCache.lookup(1926261779)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = MethodCache.resolve(53
                                        - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                        116 - TextUtils.indexOf("", "", 0, 0), -1756837136, false, "m",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // Method.invoke wraps whatever the target throws in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // target's own exception. A throwable without a cause is rethrown as
                            // is.
                            throw e.cause ?: e
                        }
                    }
                }
                val step = decodeSeed + 77
                decodeState = step % 128
                val longType = java.lang.Long.TYPE
                val intType = Integer.TYPE
                if (step % 2 == 0) {
                    val encoded = encodedChars[offset % index]
                    // Each character goes through two steps: "g" maps its code to a Long, then "j"
                    // combines that Long with the position, decodeKey and the caller's key.
                    val value = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodCache.lookup(1375921624)
                        if (method == null) {
                            method = MethodCache.resolve(ImageFormat.getBitsPerPixel(0) + 53,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    116 - (ViewConfiguration.getTouchSlop() shr 8), -1214627013, false, "g",
                                    arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val currentKey = decodeKey
                    val decodedValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        // decodeKey is read once per character. The argument slots must match the
                        // resolved parameter types (long, long, long, int), or invoke fails with
                        // IllegalArgumentException.
                        args[2] = currentKey
                        args[1] = position
                        args[0] = value
                        var method = MethodCache.lookup(549369105)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodCache.resolve(52
                                    - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                    -16777100 - Color.rgb(0, 0, 0), -987360270, false, "j",
                                    arrayOf<Class<*>>(longType, longType, longType, intType))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedValue
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = MethodCache.lookup(1926261779)
                        if (method == null) {
                            val nameLength = TextUtils.indexOf("", '0') + 53
                            val nameKey = View.resolveSize(0, 0).toChar()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodCache.resolve(nameLength, nameKey,
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 115, -1756837136, false,
                                    "m", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reads offset + index, so offset + length must not exceed encodedChars.size,
                    // or ArrayIndexOutOfBoundsException is thrown.
                    val encoded = encodedChars[offset + index]
                    val value = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodCache.lookup(1375921624)
                        if (method == null) {
                            method = MethodCache.resolve(TextUtils.indexOf("", "") + 52,
                                    (-1 - MotionEvent.axisFromString("")).toChar(), 115 - TextUtils.lastIndexOf("", '0'),
                                    -1214627013, false, "g", arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val currentKey = decodeKey
                    val decodedValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = currentKey
                        args[1] = position
                        args[0] = value
                        var method = MethodCache.lookup(549369105)
                        if (method == null) {
                            method = MethodCache.resolve((KeyEvent.getMaxKeyCode() shr 16) + 52,
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                    116 - ExpandableListView.getPackedPositionType(0L), -987360270, false, "j",
                                    arrayOf<Class<*>>(longType, longType, longType, intType))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedValue
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = MethodCache.lookup(1926261779)
                        if (method == null) {
                            method = MethodCache.resolve(52
                                    - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                    116 - TextUtils.indexOf("", "", 0), -1756837136, false, "m",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        @JvmStatic
        private fun dispatchFlag(): Boolean {
            // Takes no arguments. The dispatch result is cast to Boolean, so a null or non-Boolean
            // result throws.
            val args = arrayOfNulls<Any>(0)
            val firstKey = Sysconf.Key.value()
            val secondKey = Sysconf.Key.value()
            return dispatch(args, 231975228, Sysconf.Key.value(),
                    Sysconf.Key.value(), -231975221, secondKey, firstKey) as Boolean
        }

        @JvmStatic
        private fun loggingManager(agent: MslAgent): LoggingManager {
            // Looked up from the agent's provider on every call. Nothing is cached here.
            flowState = (flowIndex + 39) % 128
            val manager = agent.agentProvider()
                    .get(LoggingManager::class.java)
            flowState = (flowIndex + 39) % 128
            return manager
        }

        /**
         * Dispatch target: args are the agent, the JSON payload, a time value and a flag.
         */
        @JvmStatic
        private fun applyAndRecord(args: Array<Any?>): Any? {
            // Expected args layout: [agent, json, time, flag]. A misordered array fails these
            // casts with ClassCastException. time accepts any Number and passes through toLong,
            // which drops fractions: 12.9 becomes 12.
            val agent = args[0] as MslAgent
            val json = args[1] as com.netflix.android.org.json.getMetric
            val time = (args[2] as Number).toLong()
            val flagBox = args[3] as Boolean
            val flag: Boolean = flagBox
            val step = flowIndex + 59
            flowState = step % 128
            if (step % 2 != 0) {
                val checkArgs = arrayOf<Any?>(agent, json, flagBox)
                val firstKey = Sysconf.Key.value()
                val secondKey = Sysconf.Key.value()
                // A true result from this check means the payload is only logged. It is neither
                // applied nor recorded.
                if (dispatch(checkArgs, 624501216, Sysconf.Key.value(),
                        Sysconf.Key.value(), -624501211, secondKey, firstKey) as Boolean) {
                    val tagOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 8
                    val tagLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 12
                    val tagKey = (-1 - android.os.Process.getGidForName("")).toChar()
                    val tagOut = arrayOfNulls<Any>(1)
                    decodeString(tagOffset, tagLength, tagKey, tagOut)
                    val tag = (tagOut[0] as String).intern()
                    val messageOffset = 1014 - TextUtils.getCapsMode("", 0, 0)
                    val messageLength = TextUtils.getTrimmedLength("") + 36
                    val messageKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeString(messageOffset, messageLength, messageKey, messageOut)
                    Log.print(tag, (messageOut[0] as String).intern())
                    // Returns null whether the payload was skipped or applied, so callers cannot
                    // tell the two outcomes apart from the return value.
                    return null
                }
                // The JSON is applied with the flag first, then recorded with the time value. Keep
                // this order.
                agent.applyJson(json, flag)
                agent.recordJson(json, time)
                val next = flowState + 7
                flowIndex = next % 128
                if (next % 2 != 0) {
                    86 / 0
                }
                return null
            }
            val checkArgs = arrayOf<Any?>(agent, json, flagBox)
            val firstKey = Sysconf.Key.value()
            val secondKey = Sysconf.Key.value()
            dispatch(checkArgs, 624501216, Sysconf.Key.value(),
                    Sysconf.Key.value(), -624501211, secondKey, firstKey) as Boolean
            throw NullPointerException()
        }
    }
}
