package com.netflix.mediaclient.service.msl

import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusCodes
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.provider.MslProvider
import com.netflix.mediaclient.service.logging.LoggingMetrics
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.util.backoff.BackoffPolicy
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.graphql.data.Sysconf

/**
 * Wraps the MSL client and prepares MSL volley requests before they are queued.
 */
class MslAgent :
	ServiceAgent,
	MslProvider,
	MslAgentInterface {
	/**
	 * Declared lateinit, so reading it before assignment throws
	 * UninitializedPropertyAccessException; sendRequest relies on this.
	 */
	private lateinit var mslClient: com.netflix.msl.client.toString
	private val handler: Handler
	override val name: String
		get() {
			val next = stepCounter + 27
			var state = next % 128
			stateCounter = state
			if (next % 2 != 0) {
				throw NullPointerException()
			}
			val current = field
			state += 49
			stepCounter = state % 128
			return current
		}
	/**
	 * Resolved on first read through loggingMetrics, so it is not created until a request needs
	 * it.
	 */
	private val metricsLazy: Lazy<LoggingMetrics>
	private val snapshotLazy: Lazy<*>

	private val loggingMetrics: LoggingMetrics
		get() {
			stateCounter = (stepCounter + 89) % 128
			val value = metricsLazy.value
			stateCounter = (stepCounter + 17) % 128
			return value
		}

	override fun handleMslError(error: MslErrorException): Status {
		stepCounter = (stateCounter + 63) % 128
		// A null status from statusFor is not passed on; the !! throws NullPointerException
		// instead.
		val status = statusFor(error)!!
		val next = stateCounter + 1
		stepCounter = next % 128
		if (next % 2 == 0) {
			// Throws ArithmeticException on this branch.
			val trap = 95 / 0
		}
		return status
	}

	override fun reinitialize() {
		val args = arrayOf<Any?>(this)
		val first = Sysconf.ValueSource.next()
		val second = Sysconf.ValueSource.next()
		dispatch(
			args, -2093521405, Sysconf.ValueSource.next(), Sysconf.ValueSource.next(),
			2093521405, second, first
		)
	}

	override fun hasClientEntry(key: String?): Boolean {
		// A null key is answered with false and never reaches the MSL client.
		if (key == null) {
			stepCounter = (stateCounter + 7) % 128
			return false
		}
		// True only when the client holds a non-null entry for the key.
		return mslClient.getMetric(key) != null
	}

	override fun storeClientValue(key: String, value: String): Boolean {
		val next = stepCounter + 57
		stateCounter = next % 128
		if (next % 2 != 0) {
			throw NullPointerException()
		}
		return mslClient.set(key, value)
	}

	override fun readClientString(): String? {
		val next = stepCounter + 69
		stateCounter = next % 128
		// On any Exception the read is logged, reported as MSL_CLIENT_READ_FAILED with the session
		// name, and the caller gets null instead of an exception.
		val result: String? = try {
			if (next % 2 != 0) {
				// Throws ArithmeticException, which is handled below.
				val trap = 94 / 0
			}
			mslClient.SystemMetricsLogger()
		} catch (e: Exception) {
			// Decodes the log tag and message.
			val tagStart = 8 - TextUtils.getTrimmedLength("")
			val tagLength = (KeyEvent.getMaxKeyCode() shr 16) + 12
			val tagKey = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
			val tagOut = arrayOfNulls<Any>(1)
			decodeString(tagStart, tagLength, tagKey, tagOut)
			val tag = (tagOut[0] as String).intern()
			val messageStart = 2460 - TextUtils.lastIndexOf("", '0', 0)
			val minVolume = AudioTrack.getMinVolume()
			val messageLength = 24 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
			val messageKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
			val messageOut = arrayOfNulls<Any>(1)
			decodeString(messageStart, messageLength, messageKey, messageOut)
			Log.error(tag, (messageOut[0] as String).intern(), e)
			val status = StatusCodes.MSL_CLIENT_READ_FAILED
			reportFailure(status, sdkSession().sessionName(), e)
			null
		}
		val after = stepCounter + 121
		stateCounter = after % 128
		if (after % 2 != 0) {
			throw NullPointerException()
		}
		return result
	}

	override fun transformData(data: ByteArray): ByteArray? {
		val next = stateCounter + 117
		stepCounter = next % 128
		// Failures are logged, reported as MSL_DATA_FAILED and turned into a null result, so
		// callers must handle null.
		val result: ByteArray? = try {
			if (next % 2 == 0) {
				// Throws ArithmeticException, which is handled below.
				val trap = 65 / 0
			}
			mslClient.set(data)
		} catch (e: Exception) {
			// Decodes the log tag and message prefix.
			val tagStart = 8 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
			val threadTime = SystemClock.currentThreadTimeMillis()
			val tagLength = 13 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
			val scrollFriction = ViewConfiguration.getScrollFriction()
			val tagKey = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
			val tagOut = arrayOfNulls<Any>(1)
			decodeString(tagStart, tagLength, tagKey, tagOut)
			val tag = (tagOut[0] as String).intern()
			val builder = StringBuilder(31)
			val messageStart = 2484 - ExpandableListView.getPackedPositionChild(0L)
			val messageLength = 15 - KeyEvent.keyCodeFromString("")
			val messageKey = (32652 - TextUtils.getCapsMode("", 0, 0)).toChar()
			val messageOut = arrayOfNulls<Any>(1)
			decodeString(messageStart, messageLength, messageKey, messageOut)
			// Appending the ByteArray adds its default toString (type and identity hash), not its
			// contents.
			Log.error(tag, builder.append((messageOut[0] as String).intern()).append(data).toString(), e)
			val status = StatusCodes.MSL_DATA_FAILED
			reportFailure(status, sdkSession().sessionName(), e)
			null
		}
		val after = stateCounter + 121
		stepCounter = after % 128
		if (after % 2 == 0) {
			// Throws ArithmeticException on this branch.
			val trap = 16 / 0
		}
		return result
	}

	override fun sendRequest(request: MSLRequest) {
		// The cast sits outside the try, so a request that is not an MSLVolleyRequest throws
		// ClassCastException to the caller.
		val volleyRequest = request as MSLVolleyRequest<*>
		try {
			if (!::mslClient.isInitialized) {
				stepCounter = (stateCounter + 125) % 128
			}
			// If mslClient was never assigned, this throws, the catch below logs it, and the
			// request is dropped without being queued.
			volleyRequest.setMslClient(mslClient)
		} catch (t: Throwable) {
			// Decodes the log tag and message.
			val tagStart = 8 - (ViewConfiguration.getPressedStateDuration() shr 16)
			val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
			val tagLength = 12 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
			val tagKey = KeyEvent.getDeadChar(0, 0).toChar()
			val tagOut = arrayOfNulls<Any>(1)
			decodeString(tagStart, tagLength, tagKey, tagOut)
			val tag = (tagOut[0] as String).intern()
			val minVolume = AudioTrack.getMinVolume()
			val messageStart = 2108 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
			val messageLength = ExpandableListView.getPackedPositionGroup(0L) + 153
			val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
			val messageKey = (16597 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
			val messageOut = arrayOfNulls<Any>(1)
			decodeString(messageStart, messageLength, messageKey, messageOut)
			Log.errorFormat(tag, t, (messageOut[0] as String).intern())
			return
		}
		stepCounter = (stateCounter + 81) % 128
		// Everything the volley request needs is attached before it is queued; enqueueing first
		// would let it run with missing monitor, metrics or handler.
		deviceAuthHandle()
		volleyRequest.setRequestMonitor(requestMonitor())
		volleyRequest.setLoggingMetrics(loggingMetrics)
		volleyRequest.setUserAgent(userAgent())
		volleyRequest.setAgent(this)
		volleyRequest.setContext(getContext())
		volleyRequest.setHandler(handler)
		// The monitor is told the request is prepared before it enters the queue.
		requestMonitor().onRequestPrepared()
		enqueueRequest(volleyRequest)
		stepCounter = (stateCounter + 31) % 128
	}

	/**
	 * Declared so Java callers see MslException from the client as a checked exception.
	 */
	@Throws(MslException::class)
	override fun updateClient(first: String, second: String) {
		stepCounter = (stateCounter + 105) % 128
		mslClient.diff(first, second)
	}

	override fun getMslObject(): com.netflix.msl.isValid {
		val args = arrayOf<Any?>(this)
		val first = Sysconf.ValueSource.next()
		val second = Sysconf.ValueSource.next()
		return dispatch(
			args, 1989070332, Sysconf.ValueSource.next(),
			Sysconf.ValueSource.next(), -1989070328, second, first
		) as com.netflix.msl.isValid
	}

	companion object {
		// Rolling counters updated along each call path.
		private var stateCounter = 0
		private var stepCounter = 1
		private var auxCounter = 1

		private fun defaultBackoffPolicy(): BackoffPolicy {
			return BackoffPolicy(1000, 0.5, 2.0, 60000, 900000)
		}
	}
}
