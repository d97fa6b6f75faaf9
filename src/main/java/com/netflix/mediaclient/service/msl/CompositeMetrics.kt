/*
 * Implements an MSL service agent that checks its MSL session, reads a nested entry out of a JSON
 * object and reports bad MSL challenges. Each JSON key and log text is obtained from
 * decodeLookupKey with an offset, length and seed before it is used. Bad entries end in one of two
 * ways: requireValidEntry throws MslException, while decodeEntryBytes logs and returns null. Many
 * methods update the companion's stateCounter and stateToggle modulo 128, and these counters are
 * shared by all instances. The DeviceAuthAgent is found in the agent registry only when the lazy
 * value built in the constructor is first read.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.android.org.json.JSONObject
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.agent.LookupAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.common.DeviceAuthCallback
import com.netflix.mediaclient.service.deviceauth.common.ErrorReporter
import com.netflix.mediaclient.service.error.model.ErrorCategory
import com.netflix.mediaclient.util.Codec
import com.netflix.msl.MslError
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.graphql.data.Sysconf
import kotlinx.coroutines.launch
import java.nio.ByteBuffer
import kotlin.Lazy
import org.jetbrains.annotations.NotNull
import com.netflix.games.cl.ClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Acts as a ServiceAgent, a DeviceAuthCallback and an MslService at once, so the registry, the
 * device-auth flow and MSL callers all reach the same instance and its companion state.
 */
class CompositeMetrics : ServiceAgent, DeviceAuthCallback, MslService {
    /**
     * Can be left unassigned, so checkSession tests isInitialized before reading it; a plain read
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mslSession: com.netflix.msl.client.toString
    private var attemptCount = 0
    /**
     * Receives the bad-challenge report in reportBadChallenge; it is supplied by the constructor,
     * never built here.
     */
    private val errorReporter: ErrorReporter
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread whatever
     * thread built this object.
     */
    private val handler: Handler
    /**
     * Holds the same name that the constructor passes to super as this agent's only dependency.
     */
    private val validationKey: String
    /**
     * Its value is resolved by deviceAuthAgent on first read and cached by Lazy after that;
     * snapshotLazy refers to this same instance, so the lookup runs at most once for both.
     */
    private val lazyLogger: Lazy<*>

    /** Throws [MslException] when the nested entry is present but fails validation. */
    private fun requireValidEntry(json: JSONObject, flag: Boolean) {
        // The parity of stateToggle + 51 picks the arm; with the starting stateToggle of 1 the sum
        // is 52, which is even, so the else arm runs, and stateCounter becomes 52.
        val branch = stateToggle + 51
        stateCounter = branch % 128
        if (branch % 2 != 0) {
            val keyOffset = 15420 shl ImageFormat.getBitsPerPixel(1)
            val keyLength = 3 % View.resolveSizeAndState(1, 0, 1)
            val keySeed = (42031 - ViewConfiguration.getLongPressTimeout() / 77).toChar()
            val keyOut = arrayOfNulls<Any>(1)
            decodeLookupKey(keyOffset, keyLength, keySeed, keyOut)
            // A missing outer key is accepted silently; only an entry that is present but fails
            // isEntryValid leads to the exception below.
            if (!json.has((keyOut[0] as String).intern())) {
                return
            }
        } else {
            val keyOffset = 1058 - ImageFormat.getBitsPerPixel(0)
            val keyLength = View.resolveSizeAndState(0, 0, 0) + 5
            val keySeed = ((ViewConfiguration.getLongPressTimeout() shr 16) + 42031).toChar()
            val keyOut = arrayOfNulls<Any>(1)
            decodeLookupKey(keyOffset, keyLength, keySeed, keyOut)
            if (!json.has((keyOut[0] as String).intern())) {
                return
            }
        }
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val keyOffset = 1059 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val keyLength = 5 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val keySeed = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 42031).toChar()
        val keyOut = arrayOfNulls<Any>(1)
        decodeLookupKey(keyOffset, keyLength, keySeed, keyOut)
        // The double-bang turns a null result from putMetric into a NullPointerException rather
        // than an MslException.
        val entry = json.putMetric((keyOut[0] as String).intern())!!
        // isEntryValid passes when the entry has at least one key and, with flag set, at least
        // two; with flag true, an entry holding one key falls through to the log and throw.
        if (isEntryValid(entry, flag)) {
            val exitBranch = stateToggle + 33
            stateCounter = exitBranch % 128
            // Both arms return in the same way; the parity test only follows the state update.
            if (exitBranch % 2 != 0) {
                return
            }
            return
        }
        // The entry is logged at error level first and then embedded, through String.format with
        // the default locale, in the detail text of the MslException, so callers see it in both
        // places.
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val tagOffset = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 7
        val tagLength = 12 - (ViewConfiguration.getTapTimeout() shr 16)
        val tagSeed = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
        val tagOut = arrayOfNulls<Any>(1)
        decodeLookupKey(tagOffset, tagLength, tagSeed, tagOut)
        val tag = (tagOut[0] as String).intern()
        val messageOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 1437
        val messageLength = ExpandableListView.getPackedPositionType(0L) + 35
        val messageSeed = TextUtils.indexOf("", "", 0).toChar()
        val messageOut = arrayOfNulls<Any>(1)
        decodeLookupKey(messageOffset, messageLength, messageSeed, messageOut)
        Log.errorFormat(tag, (messageOut[0] as String).intern(), entry)
        val error = MslError.putMetric
        val detailOffset = 1472 - (ViewConfiguration.getTapTimeout() shr 16)
        val detailLength = TextUtils.lastIndexOf("", '0', 0, 0) + 41
        val minVolume = AudioTrack.getMinVolume()
        val detailSeed = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val detailOut = arrayOfNulls<Any>(1)
        decodeLookupKey(detailOffset, detailLength, detailSeed, detailOut)
        val detail = String.format((detailOut[0] as String).intern(), entry)
        // Carries MslError.putMetric as the error, so callers that catch MslException can tell
        // this case apart by its error value.
        throw MslException(error, detail)
    }

    /**
     * Logs and hands itself to dispatch when the session is valid; otherwise logs and starts a
     * coroutine that resolves the LookupAgent.
     */
    private fun checkSession() {
        var toggle = stateToggle
        stateCounter = (toggle + 37) % 128
        // A session that was never assigned counts as not valid and takes the same path as one
        // that lapsed.
        if (!this::mslSession.isInitialized) {
            toggle += 49
            stateCounter = toggle % 128
        }
        // The && short-circuits, so isValid is called only on an assigned session, and a missing
        // session takes the same path as one that lapsed.
        if (this::mslSession.isInitialized && mslSession.isValid()) {
            stateToggle = (stateCounter + 21) % 128
            val tagOffset = 7 - TextUtils.lastIndexOf("", '0', 0)
            val tagLength = (KeyEvent.getMaxKeyCode() shr 16) + 12
            val tagSeed = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val tagOut = arrayOfNulls<Any>(1)
            decodeLookupKey(tagOffset, tagLength, tagSeed, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageOffset = 730 - (KeyEvent.getMaxKeyCode() shr 16)
            val messageLength = ExpandableListView.getPackedPositionGroup(0L) + 50
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val messageSeed = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeLookupKey(messageOffset, messageLength, messageSeed, messageOut)
            Log.info(tag, (messageOut[0] as String).intern())
            // Packs this instance and true as the argument array passed to dispatch; the two int
            // keys that follow are fixed.
            val args = arrayOf<Any?>(this, true)
            val firstKey = Sysconf.Key.value()
            val secondKey = Sysconf.Key.value()
            // Arguments are evaluated left to right, so firstKey and secondKey are read before the
            // two inline Sysconf.Key.value() calls, and then they are passed in reverse order as
            // the last two arguments.
            dispatch(args, -647754402, Sysconf.Key.value(), Sysconf.Key.value(),
                    647754404, secondKey, firstKey)
            return
        }
        val tagOffset = AndroidCharacter.getMirror('0').code - 40
        val tagLength = View.resolveSizeAndState(0, 0, 0) + 12
        val tagSeed = (ViewConfiguration.getTouchSlop() shr 8).toChar()
        val tagOut = arrayOfNulls<Any>(1)
        decodeLookupKey(tagOffset, tagLength, tagSeed, tagOut)
        val tag = (tagOut[0] as String).intern()
        val messageOffset = KeyEvent.normalizeMetaState(0) + 780
        val messageLength = (ViewConfiguration.getEdgeSlop() shr 16) + 53
        val messageSeed = KeyEvent.getDeadChar(0, 0).toChar()
        val messageOut = arrayOfNulls<Any>(1)
        decodeLookupKey(messageOffset, messageLength, messageSeed, messageOut)
        Log.info(tag, (messageOut[0] as String).intern())
        // The work happens in a coroutine, so checkSession returns before runnableFor runs.
        launch {
            runnableFor(this@CompositeMetrics)
        }
    }

    /**
     * Fetches the LookupAgent from the registry; a missing agent fails at the double-bang, and an
     * agent of another type fails at the cast.
     */
    private fun lookupAgent(): LookupAgent {
        stateCounter = (stateToggle + 37) % 128
        val agent: Agent = agentRegistry().getAgent(LookupAgent::class.java)!!
        val lookup = agent as LookupAgent
        // Both arms return the same agent; the branch changes only stateCounter.
        val branch = stateToggle + 125
        stateCounter = branch % 128
        if (branch % 2 != 0) {
            return lookup
        }
        return lookup
    }

    /**
     * Builds the same two-slot array layout (this instance, then the exception) that
     * reportBadChallenge unpacks, and casts the dispatch result to Status; a result of another
     * type throws ClassCastException.
     */
    private fun statusForError(e: MslErrorException): Status {
        val args = arrayOf<Any?>(this, e)
        val firstKey = Sysconf.Key.value()
        val secondKey = Sysconf.Key.value()
        return dispatch(args, -1071329609, Sysconf.Key.value(),
                Sysconf.Key.value(), 1071329615, secondKey, firstKey) as Status
    }


    /**
     * Assigned in the constructor to the same Lazy as lazyLogger, so reading either one shares a
     * single cached DeviceAuthAgent.
     */
    @NotNull()
    private final lateinit var snapshotLazy: Lazy<*>

    // Written here: the constructor and the members the piece calls that it does not define.

    constructor(platformContext: PlatformClientContext, logger: ClLogger, reporter: ErrorReporter) :
            super(platformContext, listOf(MslAgent.NAME), logger) {
        // All four fields are final and are set here, so they must be assigned before the
        // constructor returns.
        errorReporter = reporter
        handler = Handler(android.os.Looper.getMainLooper())
        validationKey = MslAgent.NAME
        // this is captured in the lambda but used only on first access, so deviceAuthAgent reads
        // the registry after construction, not during it.
        lazyLogger = lazy { deviceAuthAgent(this) }
        snapshotLazy = lazyLogger
    }

    /**
     * Always reports the fixed name MslService, which differs from validationKey.
     */
    override val agentName: String
        get() = "MslService"

    /** An entry is valid when it carries no error and, when [flag] asks for it, a value. */
    private fun isEntryValid(entry: JSONObject, flag: Boolean): Boolean =
            entry.length() > 0 && (!flag || entry.names()?.length() ?: 0 > 1)

    /**
     * Its fields are static and unsynchronized, so calls from several threads or instances
     * interleave their updates to stateCounter and stateToggle.
     */
    companion object {
        private var stateCounter = 0
        private var stateToggle = 1
        private var lookupCount = 0

        /** Returns null when the entry is missing, carries an error code, has no value or cannot be decoded. */
        private fun decodeEntryBytes(json: JSONObject): ByteArray? {
            // Every exit returns either null or the decoded bytes; each failure step logs a
            // different message before it returns null.
            stateToggle = (stateCounter + 87) % 128
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val keyOffset = 1051 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val keyLength = 9 - TextUtils.getOffsetBefore("", 0)
            val keySeed = TextUtils.getTrimmedLength("").toChar()
            val keyOut = arrayOfNulls<Any>(1)
            decodeLookupKey(keyOffset, keyLength, keySeed, keyOut)
            // Without the outer key there is nothing to decode, so the method returns null before
            // any nested read.
            if (!json.has((keyOut[0] as String).intern())) {
                stateCounter = (stateToggle + 77) % 128
                return null
            }
            val entryKeyOffset = 1050 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val entryKeyLength = 9 - ((Process.getThreadPriority(0) + 20) shr 6)
            val entryKeySeed = (TextUtils.indexOf("", '0', 0) + 1).toChar()
            val entryKeyOut = arrayOfNulls<Any>(1)
            decodeLookupKey(entryKeyOffset, entryKeyLength, entryKeySeed, entryKeyOut)
            // Unlike requireValidEntry, this result is not forced non-null, so the has check below
            // works on whatever putMetric returns.
            val entry = json.putMetric((entryKeyOut[0] as String).intern())
            val maxVolume = AudioTrack.getMaxVolume()
            val errorKeyOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1058
            val errorKeyLength = 5 - (KeyEvent.getMaxKeyCode() shr 16)
            val errorKeySeed = (42030 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val errorKeyOut = arrayOfNulls<Any>(1)
            decodeLookupKey(errorKeyOffset, errorKeyLength, errorKeySeed, errorKeyOut)
            // Any entry that has the error key is rejected, even one that also has a value; the
            // code read next is used only for the warning.
            if (entry.has((errorKeyOut[0] as String).intern())) {
                val codeKeyOffset = 1059 - KeyEvent.getDeadChar(0, 0)
                val codeKeyLength = 5 - (ViewConfiguration.getScrollBarSize() shr 8)
                val codeKeySeed = (42079 - AndroidCharacter.getMirror('0').code).toChar()
                val logArgs = arrayOfNulls<Any>(1)
                val codeKeyOut = arrayOfNulls<Any>(1)
                decodeLookupKey(codeKeyOffset, codeKeyLength, codeKeySeed, codeKeyOut)
                // optInt falls back to 0 when the code key is absent or not numeric, so the
                // warning then shows 0.
                val code = entry.optInt((codeKeyOut[0] as String).intern(), 0)
                val tagOffset = 7 - TextUtils.lastIndexOf("", '0', 0, 0)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val tagLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 11
                val tagSeed = View.MeasureSpec.getSize(0).toChar()
                val tagOut = arrayOfNulls<Any>(1)
                decodeLookupKey(tagOffset, tagLength, tagSeed, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageOffset = 1063 - MotionEvent.axisFromString("")
                val messageLength = Gravity.getAbsoluteGravity(0, 0) + 56
                val scrollFriction1 = ViewConfiguration.getScrollFriction()
                val messageSeed = ((if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1) + 57099).toChar()
                val messageOut = arrayOfNulls<Any>(1)
                decodeLookupKey(messageOffset, messageLength, messageSeed, messageOut)
                val message = (messageOut[0] as String).intern()
                logArgs[0] = code
                Log.warnFormat(tag, message, *logArgs)
                return null
            }
            val valueKeyOffset = 1120 - View.combineMeasuredStates(0, 0)
            val valueKeyLength = TextUtils.indexOf("", "") + 7
            val valueKeySeed = ((ViewConfiguration.getTouchSlop() shr 8) + 59257).toChar()
            val valueKeyOut = arrayOfNulls<Any>(1)
            decodeLookupKey(valueKeyOffset, valueKeyLength, valueKeySeed, valueKeyOut)
            // The null default makes a missing value key take the warning-and-null path below
            // rather than pass an empty text to Codec.
            val value: String? = entry.optString((valueKeyOut[0] as String).intern(), null)
            if (value == null) {
                stateCounter = (stateToggle + 47) % 128
                val tagOffset = 8 - Drawable.resolveOpacity(0, 0)
                val tagLength = 12 - TextUtils.indexOf("", "", 0, 0)
                val tagSeed = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val tagOut = arrayOfNulls<Any>(1)
                decodeLookupKey(tagOffset, tagLength, tagSeed, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageOffset = View.resolveSize(0, 0) + 1127
                val messageLength = 85 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val messageSeed = (View.resolveSizeAndState(0, 0, 0) + 16359).toChar()
                val messageOut = arrayOfNulls<Any>(1)
                decodeLookupKey(messageOffset, messageLength, messageSeed, messageOut)
                Log.warn(tag, (messageOut[0] as String).intern())
                return null
            }
            val tagOffset = View.combineMeasuredStates(0, 0) + 8
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val tagLength = 12 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val scrollFriction1 = ViewConfiguration.getScrollFriction()
            val tagSeed = (1 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1)).toChar()
            val tagOut = arrayOfNulls<Any>(1)
            decodeLookupKey(tagOffset, tagLength, tagSeed, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageOffset = 1211 - ExpandableListView.getPackedPositionChild(0L)
            val messageLength = 46 - Color.blue(0)
            val messageSeed = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeLookupKey(messageOffset, messageLength, messageSeed, messageOut)
            // The raw value text is logged at debug level before it is decoded, so it shows up
            // even when decoding fails.
            Log.debugFormat(tag, (messageOut[0] as String).intern(), value)
            var bytes: ByteArray?
            try {
                bytes = Codec.decode(value)
                stateToggle = (stateCounter + 89) % 128
            } catch (e: Throwable) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val errorTagOffset = 9 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                val complexToFloat = TypedValue.complexToFloat(0)
                val errorTagLength = 12 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val errorTagSeed = (Color.rgb(0, 0, 0) + 16777216).toChar()
                val errorTagOut = arrayOfNulls<Any>(1)
                decodeLookupKey(errorTagOffset, errorTagLength, errorTagSeed, errorTagOut)
                val errorTag = (errorTagOut[0] as String).intern()
                val errorMessageOffset = 1258 - View.resolveSizeAndState(0, 0, 0)
                val errorMessageLength = TextUtils.lastIndexOf("", '0') + 43
                val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
                val errorMessageSeed = (14487
                        - (if (currentThreadTimeMillis1 < -1L) -1 else if (currentThreadTimeMillis1 == -1L) 0 else 1)).toChar()
                val errorMessageOut = arrayOfNulls<Any>(1)
                decodeLookupKey(errorMessageOffset, errorMessageLength, errorMessageSeed, errorMessageOut)
                Log.errorThrowable(errorTag, e, (errorMessageOut[0] as String).intern())
                bytes = null
            }
            val exitBranch = stateCounter + 121
            stateToggle = exitBranch % 128
            // Both arms return the same bytes; the parity test only follows the update of
            // stateToggle.
            if (exitBranch % 2 == 0) {
                return bytes
            }
            return bytes
        }

        // Looks up the device-auth agent by a decoded name, not by class as lookupAgent does; if
        // the registry returns null or another type, the cast throws.
        private fun deviceAuthAgent(metrics: CompositeMetrics): DeviceAuthAgent {
            stateToggle = (stateCounter + 105) % 128
            val registry = metrics.agentRegistry()
            val nameOffset = Color.rgb(0, 0, 0) + 16779765
            val nameLength = 15 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val nameSeed = (62349 - KeyEvent.getDeadChar(0, 0)).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decodeLookupKey(nameOffset, nameLength, nameSeed, nameOut)
            val agent = registry.getAgentByName((nameOut[0] as String).intern())
            val deviceAuth = agent as DeviceAuthAgent
            stateCounter = (stateToggle + 37) % 128
            return deviceAuth
        }

        /** Reports a bad MSL challenge for the given agent and returns the resulting status. */
        private fun reportBadChallenge(args: Array<Any?>): Any {
            // Expects args[0] to be a CompositeMetrics and args[1] an MslErrorException, the same
            // layout that statusForError builds; anything else throws ClassCastException here.
            val metrics = args[0] as CompositeMetrics
            val e = args[1] as MslErrorException
            val branch = stateCounter + 19
            stateToggle = branch % 128
            if (branch % 2 == 0) {
                // Either arm reports the exception once under ErrorCategory.msl with
                // MSL_BAD_CHALLENGE and returns FAILED; only the final state update differs.
                metrics.errorReporter.report(ErrorCategory.msl, StatusCode.MSL_BAD_CHALLENGE, e)
                // FAILED comes from the class of the same simple name in the android.app package,
                // so the full name is needed to tell it apart from this class.
                return com.netflix.mediaclient.android.app.CompositeMetrics.FAILED
            }
            metrics.errorReporter.report(ErrorCategory.msl, StatusCode.MSL_BAD_CHALLENGE, e)
            val status = com.netflix.mediaclient.android.app.CompositeMetrics.FAILED
            stateToggle = (stateCounter + 15) % 128
            return status
        }
        // .2: the class's encoded character table.
        private var charTableKey: Long = 0L
        // Reading it before initCharTable has run throws UninitializedPropertyAccessException.
        private lateinit var charTable: CharArray

        // Loads the encoded character table and the key that goes with it.
        @JvmStatic
        internal fun initCharTable() {
            // ByteBuffer reads chars big-endian, two bytes each, so the source bytes must hold at
            // least 5260 bytes, 2630 times 2, or get throws BufferUnderflowException and neither
            // field is set.
            val charTable: CharArray = CharArray(2630)
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(charTable, 0, 2630)
            // The table is stored before charTableKey, so an exception during the fill leaves both
            // fields as they were.
            this.charTable = charTable
            charTableKey = 590880936238350937L
        }

        /**
         * Decoder stand-in: the encoded character table is not part of the first commit (its
         * literal is empty), so a hidden text stays hidden.
         */
        @JvmStatic
        private fun decodeLookupKey(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
            // Callers read out[0] as a String once this returns; this body throws
            // UnsupportedOperationException naming the offset and length, and never writes to out.
            throw UnsupportedOperationException("hidden string ($offset, $length) is not available")
        }

        /** The session check's follow-up: the service's session is made anew by its device agent. */
        private fun runnableFor(metrics: CompositeMetrics) {
            // The only visible effect is resolving the LookupAgent, which throws if the registry
            // lacks it; the agent it returns is not kept.
            metrics.lookupAgent()
        }

    }
}
