/*
 * Builds an MSL client and hands it to outgoing MSL volley requests. initialize calls
 * createMslClient, which resolves the device authentication agent from the agent registry, builds
 * the client through CompositeMetricsCollector and maps a failure to NO_NETWORK or INTERNAL_ERROR.
 * Only a success stores the client in mslResult, and initialize then copies it into mslClient,
 * which sendRequest, hasClientEntry, storeClientValue, readClientString, transformData and
 * updateClient read, so those calls need a successful initialize first. sendRequest attaches the
 * client, metrics, user agent, handler and request monitor to a request, then fills in a missing
 * profile header. statusForError turns MSL errors into statuses, and failures are logged and sent
 * to the error reporter. Companion counters kept modulo 128 are stepped in many methods and choose
 * branches by parity.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.support.DeviceAuthCallback
import com.netflix.mediaclient.service.deviceauth.support.ErrorReporter
import com.netflix.mediaclient.service.error.report.ErrorSource
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.backoff.Backoff
import com.netflix.mediaclient.util.backoff.ExponentialBackoff
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.client.CompositeMetricsCollector
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.agent.ValidatorAgent
import com.netflix.nfgsdk.internal.graphql.data.Sysconf
import com.netflix.nfgsdk.internal.storage.cp.StorageNotifier
import android.util.TypedValue
import com.netflix.mediaclient.android.app.BaseStatus
import com.netflix.mediaclient.reflect.MethodResolver as MethodCache
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.core.AuthEvents
import com.netflix.mediaclient.service.deviceauth.core.ErrorStatusMapper
import com.netflix.mediaclient.service.logging.LoggingManager
import com.netflix.mediaclient.util.MslErrorChecks
import com.netflix.msl.MslErrorException
import com.decoder.state.DecodeCursor
import java.lang.reflect.Method
import kotlin.Lazy
import com.netflix.mediaclient.android.app.CommonStatus as StatusCodes
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.provider.MslProvider
import com.netflix.mediaclient.service.logging.LoggingMetrics
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.util.backoff.BackoffPolicy
import com.netflix.msl.MslException
import com.netflix.msl.MslError

/**
 * AgentBase receives the platform context, the dependency names and the logger. The reporter goes
 * only into errorReporter, which every failure path below reports to.
 */
class MslAgent(platformContext: PlatformClientContext,
               reporter: ErrorReporter,
               errorTypes: List<String>,
               logger: ClLogger) :
  AgentBase(platformContext, errorTypes, logger),
  DeviceAuthCallback, MslClient {


  /**
   * Set by createMslClient before the client is built, so it holds a context even when building
   * fails.
   */
  private var mslContext: com.netflix.msl.client.a.getMetrics? = null
  /**
   * Holds the client from the last successful createMslClient. It stays null until one succeeds
   * and keeps the earlier client when a later attempt fails. retryPending reads it to decide
   * whether to initialize again.
   */
  private var mslResult: com.netflix.msl.client.toString? = null
  private var counter = 0

  // Reporter for device and MSL errors.
  private val errorReporter: ErrorReporter
  /**
   * Bound to the main looper. The second init copies it into handler, which sendRequest gives to
   * every prepared request.
   */
  private val mainHandler: Handler
  private val backoffPolicy: Backoff
  /**
   * Null when decoding fails, because decryptString then leaves the slot empty and the safe call
   * skips intern.
   */
  private val decodedText: String?
  private val putMetricTask: Runnable
  /**
   * createMslClient passes this Lazy itself to ClientMslContext, so the registry lookup for the
   * user agent waits until something reads it.
   */
  private val userAgent: Lazy<UserAgent>
  /**
   * Read through the deviceAuthAgent getter, whose first read triggers the registry lookup.
   */
  private val hashedMetrics: Lazy<DeviceAuthAgent>
  /**
   * Read through validatorAgent, which createMslClient uses only on its failure paths to get a
   * report id.
   */
  private val validatorLazy: Lazy<ValidatorAgent>

  /**
   * This block runs before the second init further down, which copies mainHandler. Kotlin runs
   * init blocks and property initializers in declaration order.
   */
  init {
    errorReporter = reporter
    mainHandler = Handler(Looper.getMainLooper())
    backoffPolicy = createBackoff()
    val textArgs = arrayOfNulls<Any>(1)
    // The result comes back in textArgs[0], a one-element array, instead of as a return value.
    decryptString(-1 - android.os.Process.getGidForName(""),
      8 - (ViewConfiguration.getPressedStateDuration() shr 16),
      (19065 - KeyEvent.getDeadChar(0, 0)).toChar(), textArgs)
    decodedText = (textArgs[0] as String?)?.intern()
    // Calls retryPending, which initializes the agent again only while mslResult is still null.
    putMetricTask = Runnable { retryPending(this@MslAgent) }
    // Each lazy captures this agent and resolves its target from the agent registry on first read.
    // A missing agent makes the loader's non-null assertion or cast throw at that read.
    userAgent = lazy { loadUserAgent(this@MslAgent) }
    hashedMetrics = lazy { loadDeviceAuthAgent(this@MslAgent) }
    validatorLazy = lazy { loadValidatorAgent(this@MslAgent) }
  }

  /**
   * Passes the agent, payload and flag to the dispatcher and casts the answer to Boolean.
   * applyAndRecord makes the same check with the same dispatch ids before it stores a payload.
   */
  private fun isJsonAccepted(json: com.netflix.android.org.json.getMetric, flag: Boolean): Boolean {
    val args = arrayOf<Any?>(this, json, flag)
    val first = Sysconf.Key.value()
    val second = Sysconf.Key.value()
    return dispatch(args, 624501216, Sysconf.Key.value(),
      Sysconf.Key.value(), -624501211, second, first) as Boolean
  }

  // Builds the MSL client; failures are logged, reported and mapped to an error status.
  private fun createMslClient(): Status {
    // Reading deviceAuthAgent here forces its lazy lookup. This line and the next sit outside the
    // try, so a missing device authentication agent leaves createMslClient as an exception rather
    // than as a status.
    val authProvider = ClientAuthProvider(deviceAuthAgent)
    // ClientMslContext also gets the service context from the agent registry and the error
    // reporter.
    val context = ClientMslContext(getClientContext(), userAgent, getMslSettings(),
      errorReporter, getAgentRegistry().getServiceContext())
    mslContext = context
    val result: com.netflix.msl.client.toString?
    try {
      // The catches split failures. An ESN migration that failed for lack of network maps to
      // NO_NETWORK, and any other throwable maps to INTERNAL_ERROR. Both log, report with the
      // validator agent's report id and return without touching mslResult.
      result = CompositeMetricsCollector.set(authProvider, context)
    } catch (e: EsnMigrationFailedNoNetworkException) {
      val tagArgs = arrayOfNulls<Any>(1)
      decryptString(9 - AudioTrack.getMaxVolume().compareTo(0.0f),
        11 - ExpandableListView.getPackedPositionChild(0L),
        Drawable.resolveOpacity(0, 0).toChar(), tagArgs)
      val tag = (tagArgs[0] as String).intern()
      val messageArgs = arrayOfNulls<Any>(1)
      decryptString(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 121,
        ExpandableListView.getPackedPositionGroup(0L) + 82,
        (Color.argb(0, 0, 0, 0) + 46837).toChar(), messageArgs)
      Log.error(tag, e, (messageArgs[0] as String).intern())
      val status: NetflixStatus = CommonStatus.NO_NETWORK
      reportFailure(status, validatorAgent.getReportId(), e)
      return status
    } catch (e: Throwable) {
      val tagArgs = arrayOfNulls<Any>(1)
      decryptString(8 - KeyEvent.keyCodeFromString(""),
        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 12,
        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(), tagArgs)
      val tag = (tagArgs[0] as String).intern()
      val messageArgs = arrayOfNulls<Any>(1)
      decryptString(ImageFormat.getBitsPerPixel(0) + 204,
        TextUtils.lastIndexOf("", '0') + 25,
        (ExpandableListView.getPackedPositionType(0L) + 38184).toChar(), messageArgs)
      Log.error(tag, e, (messageArgs[0] as String).intern())
      val status: NetflixStatus = CommonStatus.INTERNAL_ERROR
      reportFailure(status, validatorAgent.getReportId(), e)
      return status
    }
    // Steps the shared counters. With flowState at its initial 0, next is 19, which is odd, so the
    // path from the line after the if runs and flowIndex becomes 19.
    val next = flowState + 19
    flowIndex = next % 128
    if (next % 2 == 0) {
      mslResult = result!!
      StorageNotifier.notifyUpdated()
      val ok: NetflixStatus = CommonStatus.OK
      val trap = 39 / 0
      return ok
    }
    // Only a successful build reaches here, so mslResult is non-null from now on.
    // StorageNotifier.notifyUpdated is called after the client is stored.
    mslResult = result!!
    StorageNotifier.notifyUpdated()
    val ok: NetflixStatus = CommonStatus.OK
    return ok
  }

  private fun onDeviceBlacklisted(): Status {
    val next = flowIndex + 43
    flowState = next % 128
    if (next % 2 != 0) {
      errorReporter.report(ErrorSource.msl, StatusCode.MSL_BLACKLISTED_DEVICE_FATAL, null)
      val blacklisted: NetflixStatus = CommonStatus.BLACKLISTED_DEVICE
      throw NullPointerException()
    }
    // Reports the fatal blacklisted-device code with no throwable and answers BLACKLISTED_DEVICE.
    // No client state changes.
    errorReporter.report(ErrorSource.msl, StatusCode.MSL_BLACKLISTED_DEVICE_FATAL, null)
    val status: NetflixStatus = CommonStatus.BLACKLISTED_DEVICE
    flowState = (flowIndex + 67) % 128
    return status
  }

  /**
   * createMslClient and deviceAuthHandle both go through this getter. The lazy resolves the agent
   * once, and later reads return the same instance.
   */
  private val deviceAuthAgent: DeviceAuthAgent
    get() {
      flowState = (flowIndex + 107) % 128
      val value = hashedMetrics.value
      flowState = (flowIndex + 23) % 128
      return value
    }

  /**
   * Reads the same Lazy that createMslClient hands on. userAgent() instead asks the registry again
   * and may answer null.
   */
  private val currentUserAgent: UserAgent
    get() {
      flowIndex = (flowState + 57) % 128
      val value = userAgent.value
      val next = flowState + 113
      flowIndex = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return value
    }

  /**
   * Resolves the validator agent on first read. Its report id labels client-creation failures.
   */
  private val validatorAgent: ValidatorAgent
    get() {
      val next = flowState + 61
      flowIndex = next % 128
      if (next % 2 == 0) {
        val value = validatorLazy.value
        val trap = 91 / 0
        return value
      }
      return validatorLazy.value
    }


    /**
     * These four fields have no initializer and are assigned in the second init block.
     * statusMapper turns any throwable into a status, and handler is the main-looper handler.
     */
    private val statusMapper: ErrorStatusMapper
    private val handler: Handler
    private val label: String
    private val lazyComponent: Lazy<*>

    /**
     * Runs execute, which builds the client and throws when that fails, and turns the outcome into
     * a status. Inside with(SecondPieceFlow), flowIndex and flowState name that object's counters,
     * not the companion's, because the with receiver is the nearer implicit receiver. On a normal
     * return AuthEvents is notified and OK is returned.
     */
    private fun runWithStatus(): Status {
        return with(SecondPieceFlow) {
        // Example: with SecondPieceFlow's initial flowIndex 0, step is 41, which is odd, so the
        // second execute call runs.
        val step = flowIndex + 41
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
            // An MSL error is logged and then classified by mapMslError, which applies
            // statusForError's three checks in order. A mapped status is reported with the SDK
            // session's description as report id and returned.
            val tagOffset = View.resolveSize(0, 0) + 8
            val tagLength = 12 - View.combineMeasuredStates(0, 0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val tagKey = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagOffset, tagLength, tagKey, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageOffset = 227 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val messageLength = Drawable.resolveOpacity(0, 0) + 32
            val messageKey = KeyEvent.getDeadChar(0, 0).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageOffset, messageLength, messageKey, messageOut)
            Log.write(tag, e, (messageOut[0] as String).intern())
            val status = mapMslError(e)
            if (status != null) {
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
            // Any other throwable is mapped by statusMapper. The log line appends the mapped
            // status code to the decoded message, and the status is reported and returned.
            val status = statusMapper.toStatus(e)
            val tagOffset = 8 - TextUtils.indexOf("", "")
            val tagLength = ImageFormat.getBitsPerPixel(0) + 13
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val tagKey = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagOffset, tagLength, tagKey, tagOut)
            val tag = (tagOut[0] as String).intern()
            val code: StatusCode = status.getStatusCode()
            // 45 is only the builder's starting capacity; longer text grows it.
            val builder = StringBuilder(45)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val messageOffset = 284 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val messageLength = View.MeasureSpec.getMode(0) + 29
            val elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime()
            val messageKey = (12951 - (if (elapsedCpuTimeAgain < 0L) -1 else if (elapsedCpuTimeAgain == 0L) 0 else 1)).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageOffset, messageLength, messageKey, messageOut)
            Log.format(tag, e, builder.append((messageOut[0] as String).intern()).append(code).toString(), *arrayOf<Any>())
            reportFailure(status, statusContext().describe(), e)
            return status
        }
        // Reached after execute returns normally: AuthEvents is told the context is authorized
        // before OK goes back.
        AuthEvents.instance.notifyAuthorized(context())
        val okStatus: BaseStatus = CommonStatus.OK
        return okStatus
        }
    }

    /**
     * Classifies an MSL error by the error value it carries. The first of three checks that
     * matches decides, so order matters when an error satisfies more than one. Current-status
     * errors answer clientStatus, fallback errors answer statusMapper's mapping, deferred errors
     * answer the dispatcher's result, and an error matching none answers null.
     */
    private fun statusForError(error: MslErrorException): Status? {
        return with(SecondPieceFlow) {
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
            // clientStatus is the status from the last initialize, and NOT_INITIALIZED before the
            // first one.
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
            // The agent and the error go to the dispatcher, and its answer, which may be null, is
            // cast to Status.
            val dispatchArgs = arrayOf<Any?>(this@MslAgent, error)
            val firstKey = Sysconf.Key.value()
            val secondKey = Sysconf.Key.value()
            return dispatch(dispatchArgs, -1071329609, Sysconf.Key.value(),
                    Sysconf.Key.value(), 1071329615, secondKey, firstKey) as Status?
        }
        // None of the checks matched. handleMslError asserts a non-null result, while
        // runWithStatus reports and returns only a non-null status.
        return null
        }
    }



/**
 * Wraps the MSL client and prepares MSL volley requests before they are queued.
 */
	private lateinit var mslClient: com.netflix.msl.client.toString
	/**
	 * Set to NAME in the second init. Each read steps stepCounter and stateCounter.
	 */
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
	 * The same Lazy instance is also stored in lazyComponent and snapshotLazy, so the registry
	 * lookup runs once for all three.
	 */
	private val metricsLazy: Lazy<LoggingMetrics>
	private val snapshotLazy: Lazy<*>

	/**
	 * Resolved on first read; sendRequest gives it to each request it prepares.
	 */
	private val loggingMetrics: LoggingMetrics
		get() {
			stateCounter = (stepCounter + 89) % 128
			val value = metricsLazy.value
			stateCounter = (stepCounter + 17) % 128
			return value
		}

	/**
	 * Maps the error through statusForError and asserts a result. An error that matches none of
	 * the three checks makes the assertion throw NullPointerException.
	 */
	override fun handleMslError(error: MslErrorException): Status {
		stepCounter = (stateCounter + 63) % 128
		val status = statusFor(error)!!
		val next = stateCounter + 1
		stepCounter = next % 128
		if (next % 2 == 0) {
			// Throws ArithmeticException on this branch.
			val trap = 95 / 0
		}
		return status
	}

	/**
	 * Hands only this agent to the dispatcher and ignores any answer.
	 */
	override fun reinitialize() {
		val args = arrayOf<Any?>(this)
		val first = Sysconf.ValueSource.next()
		val second = Sysconf.ValueSource.next()
		dispatch(
			args, -2093521405, Sysconf.ValueSource.next(), Sysconf.ValueSource.next(),
			2093521405, second, first
		)
	}

	/**
	 * A null key answers false without touching the client, so this works even before initialize.
	 * Example: isUserKnown(null) is false. Any other key needs mslClient to be set and counts as
	 * present when the client's getMetric returns non-null.
	 */
	override fun hasClientEntry(key: String?): Boolean {
		if (key == null) {
			stepCounter = (stateCounter + 7) % 128
			return false
		}
		return mslClient.getMetric(key) != null
	}

	/**
	 * Returns the client's own success flag for storing the pair. mslClient must already be set.
	 */
	override fun storeClientValue(key: String, value: String): Boolean {
		val next = stepCounter + 57
		stateCounter = next % 128
		if (next % 2 != 0) {
			throw NullPointerException()
		}
		return mslClient.set(key, value)
	}

	/**
	 * Any Exception from the client read is logged and reported as MSL_CLIENT_READ_FAILED with the
	 * SDK session name as report id. The caller then gets null instead of the exception.
	 */
	override fun readClientString(): String? {
		val next = stepCounter + 69
		stateCounter = next % 128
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

	/**
	 * Passes the bytes through the client's set. An Exception yields null after logging and an
	 * MSL_DATA_FAILED report. The log message appends the array object, which prints its type and
	 * identity hash, not its bytes.
	 */
	override fun transformData(data: ByteArray): ByteArray? {
		val next = stateCounter + 117
		stepCounter = next % 128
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

	/**
	 * The cast comes before the try, so an MSLRequest that is not an MSLVolleyRequest throws
	 * ClassCastException to the caller.
	 */
	override fun sendRequest(request: MSLRequest) {
		val volleyRequest = request as MSLVolleyRequest<*>
		try {
			// This test only steps a counter; it does not skip the read of mslClient below.
			if (!::mslClient.isInitialized) {
				stepCounter = (stateCounter + 125) % 128
			}
			// If mslClient was never set, reading it throws UninitializedPropertyAccessException.
			// The catch logs this and returns, so the request is left unprepared and
			// enqueueRequest never runs.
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
		// Touches deviceAuthAgent so its lazy lookup has run before the request is prepared.
		deviceAuthHandle()
		// Every collaborator is attached before onRequestPrepared is signalled and before the
		// profile header is filled in.
		volleyRequest.setRequestMonitor(requestMonitor())
		volleyRequest.setLoggingMetrics(loggingMetrics)
		// userAgent() answers null when no user agent is registered, and the request then receives
		// that null.
		volleyRequest.setUserAgent(userAgent())
		volleyRequest.setAgent(this)
		volleyRequest.setContext(getContext())
		volleyRequest.setHandler(handler)
		// The same RequestMonitor serves every request this agent prepares.
		requestMonitor().onRequestPrepared()
		enqueueRequest(volleyRequest)
		stepCounter = (stateCounter + 31) % 128
	}

	/**
	 * Passes both strings to the client's diff. An MslException from the client reaches the caller
	 * unchanged.
	 */
	@Throws(MslException::class)
	override fun updateClient(first: String, second: String) {
		stepCounter = (stateCounter + 105) % 128
		mslClient.diff(first, second)
	}

	/**
	 * Passes this agent as the only argument to the dispatcher and casts the answer to the MSL
	 * object type.
	 */
	override fun getMslObject(): com.netflix.msl.isValid {
		val args = arrayOf<Any?>(this)
		val first = Sysconf.ValueSource.next()
		val second = Sysconf.ValueSource.next()
		return dispatch(
			args, 1989070332, Sysconf.ValueSource.next(),
			Sysconf.ValueSource.next(), -1989070328, second, first
		) as com.netflix.msl.isValid
	}



  // Written here, not given by the pieces: the platform's constructor, the members the platform's
  // other agents call (the network agent, the user agent and its workflows), and the members the
  // pieces call that none of them defines, each from its callers.

  /**
   * The platform's form. The MSL agent depends on the device authentication agent, the holder of
   * the device's identity, which it reads from the registry when it makes its client.
   */
  constructor(platformContext: PlatformClientContext, logger: ClLogger) :
    this(platformContext, CrashReporterErrors, listOf(DeviceAuthAgent.NAME), logger)

  /**
   * Always NAME, independent of the counters.
   */
  override val agentName: String
    get() = NAME

  /** The pass-through's session, one per run, stands for the master token of an MSL session. */
  private val session = java.util.UUID.randomUUID().toString()

  /**
   * Returns this instance's random id, which stays fixed for the agent's lifetime.
   */
  override fun masterTokenCbor(): String = session

  /** The agent's state as [createMslClient] left it: OK once the MSL client is made. */
  private var clientStatus: Status = CommonStatus.NOT_INITIALIZED
  /**
   * One monitor per agent; requestMonitor() returns it.
   */
  private val monitor = RequestMonitor()
  /**
   * Set by applyJson.
   */
  private var appliedJson: com.netflix.android.org.json.getMetric? = null
  /**
   * Set by recordJson; zero until its first call.
   */
  private var recordedAt = 0L

  /**
   * Runs after the first init block and after session, clientStatus, monitor, appliedJson and
   * recordedAt are initialized, so mainHandler is already available to copy.
   */
  init {
    handler = mainHandler
    statusMapper = ErrorStatusMapper()
    label = NAME
    name = NAME
    metricsLazy = lazy { loadLoggingAgent(this@MslAgent) }
    lazyComponent = metricsLazy
    snapshotLazy = metricsLazy
  }

  /** Makes the MSL client; the agent is ready once it stands. */
  override fun initialize() {
    // clientStatus is replaced on every call, and onInitComplete receives it whether the build
    // succeeded or failed.
    clientStatus = createMslClient()
    if (clientStatus.isSucceeded()) {
      // Copied only on success. After a failed first initialize, mslClient stays unset and the
      // calls that read it fail.
      mslClient = mslResult!!
    }
    onInitComplete(clientStatus)
  }

  /** Whether MSL may send for the profile [profileGuid]: the client holds its user's identity. */
  fun hasProfile(profileGuid: String): Boolean = hasClientEntry(profileGuid)

  /** Whether MSL holds credentials for the user [userId]. */
  fun isUserKnown(userId: String?): Boolean = hasClientEntry(userId)

  /** Moves the MSL user credentials of [userId] to the profile [profileId]. */
  fun prepareProfileSwitch(userId: String?, profileId: String) {
    // A null userId returns before reaching the client, so nothing changes.
    updateClient(userId ?: return, profileId)
  }

  /** Forgets the signed-in user's credentials: the client is made anew. */
  fun clearUserCredentials() {
    // Unlike initialize, this leaves clientStatus unchanged and does not call onInitComplete. On
    // failure the earlier client stays in mslClient.
    if (createMslClient().isSucceeded()) {
      mslClient = mslResult!!
    }
  }

  /** The network agent's name for [sendRequest]: the request is readied for its queue. */
  fun prepareRequest(request: MSLVolleyRequest<*>) = sendRequest(request)

  /**
   * The last step before the network agent queues the request (it adds it to its queue once
   * [prepareRequest] returns): as an MSL message goes with the current user's credentials, a
   * request that names no profile goes as the current profile's.
   */
  private fun enqueueRequest(request: MSLVolleyRequest<*>) {
    // Example: a request whose profile header is missing or empty gets the registered user agent's
    // current profile guid, and a header that already holds a value is kept. With no user agent or
    // no current profile, the header stays as it was.
    if (request.headers[PROFILE_HEADER].isNullOrEmpty()) {
      getAgentRegistry().getAgent(UserAgent::class.java)?.currentProfileGuid?.let { request.headers[PROFILE_HEADER] = it }
    }
  }

  /**
   * Logs under NAME with the status code and report id (a null id prints as null). It then reports
   * the code and throwable to the reporter under the msl source.
   */
  private fun reportFailure(status: Status, reportId: String?, e: Throwable) {
    Log.error(NAME, e, "MSL failure " + status.getStatusCode() + ", report " + reportId)
    errorReporter.report(ErrorSource.msl, status.getStatusCode(), e)
  }

  private fun getClientContext(): PlatformClientContext = getPlatformClientContext()

  /** Where the MSL client sends: the endpoint setting. */
  private fun getMslSettings(): String = System.getProperty(MSLVolleyRequest.ENDPOINT_SETTING, "")

  /**
   * Going through deviceAuthAgent forces its lazy lookup.
   */
  private fun deviceAuthHandle(): DeviceAuthAgent = deviceAuthAgent

  private fun requestMonitor(): RequestMonitor = monitor

  /** The user agent a request goes with; none while the platform runs without one. */
  private fun userAgent(): UserAgent? = getAgentRegistry().getAgent(UserAgent::class.java)

  /**
   * sdkSession and statusContext both return the same SdkSession object. Callers take sessionName
   * or describe from it as a report id.
   */
  private fun sdkSession(): SdkSession = SdkSession

  private fun statusContext(): SdkSession = SdkSession

  private fun currentStatus(): Status = clientStatus

  /**
   * statusMapper decides the status from the error itself.
   */
  private fun fallbackStatus(error: MslErrorException): Status = statusMapper.toStatus(error)

  /**
   * mapMslError and statusFor both route to statusForError, so runWithStatus and handleMslError
   * classify errors the same way.
   */
  private fun mapMslError(error: MslErrorException): Status? = statusForError(error)

  private fun statusFor(error: MslErrorException): Status? = statusForError(error)

  /** The MSL step [runWithStatus] runs: making the client; a failure throws. */
  private fun execute() {
    // Builds through createMslClient, which updates mslResult on success but leaves mslClient and
    // clientStatus alone. A failed status becomes an MslException carrying the status code's name.
    val status = createMslClient()
    if (!status.isSucceeded()) {
      throw MslException(MslError.putMetric, status.getStatusCode().name)
    }
  }

  /**
   * Keeps the payload only; the flag is not stored.
   */
  private fun applyJson(json: com.netflix.android.org.json.getMetric, flag: Boolean) {
    appliedJson = json
  }

  /**
   * Keeps the time only; the payload is not stored.
   */
  private fun recordJson(json: com.netflix.android.org.json.getMetric, time: Long) {
    recordedAt = time
  }


  companion object {
    private var decryptIndex = 0
    private var decryptRound = 1

    // Branch counters mixed into the control flow.
    private var flowState = 0
    private var cipherKey = 0L
    /**
     * initStringTable assigns this same array to encodedChars, so both names refer to one table.
     */
    private var cipherTable: CharArray? = null
    /**
     * flowState and flowIndex belong to the companion and are shared by every MslAgent instance.
     * Blocks wrapped in with(SecondPieceFlow) use that object's pair instead.
     */
    private var flowIndex = 1
    private var initSeed = 1
    private var initState = 0

    /**
     * Runs once when the companion loads. It sets up the string table first, then makes platform
     * calls whose results are discarded, then steps initState.
     */
    init {
      initStringTable()
      TextUtils.indexOf("", '0', 0)
      ViewConfiguration.getMinimumFlingVelocity()
      SystemClock.elapsedRealtime()
      AndroidCharacter.getMirror('0')
      ViewConfiguration.getTapTimeout()
      KeyEvent.getDeadChar(0, 0)
      MotionEvent.axisFromString("")
      ViewConfiguration.getScrollFriction()
      View.getDefaultSize(0, 0)
      View.resolveSize(0, 0)
      Color.argb(0, 0, 0, 0)
      android.os.Process.myTid()
      Color.rgb(0, 0, 0)
      ViewConfiguration.getWindowTouchSlop()
      ImageFormat.getBitsPerPixel(0)
      android.os.Process.getThreadPriority(0)
      ViewConfiguration.getScrollDefaultDelay()
      Color.argb(0, 0, 0, 0)
      ViewConfiguration.getScrollBarFadeDuration()
      ViewConfiguration.getScrollBarFadeDuration()
      Color.alpha(0)
      View.getDefaultSize(0, 0)
      View.MeasureSpec.getSize(0)
      ViewConfiguration.getScrollFriction()
      ViewConfiguration.getWindowTouchSlop()
      ViewConfiguration.getMaximumDrawingCacheSize()
      AudioTrack.getMaxVolume()
      TextUtils.lastIndexOf("", '0', 0, 0)
      MotionEvent.axisFromString("")
      KeyEvent.getModifierMetaStateMask()
      TextUtils.lastIndexOf("", '0')
      ViewConfiguration.getMinimumFlingVelocity()
      Color.argb(0, 0, 0, 0)
      // Example: with initSeed 1, initState becomes 28.
      initState = (initSeed + 27) % 128
    }

    /**
     * Uses the same five fixed arguments as defaultBackoffPolicy, but builds an
     * ExponentialBackoff.
     */
    private fun createBackoff(): ExponentialBackoff {
      return ExponentialBackoff(1000, 0.5, 2.0, 60000, 900000)
    }

    @JvmStatic
    private fun lookupValidatorAgent(args: Array<Any?>): Any? {
      // args[0] must be the agent. The registry result is cast with as, so a missing
      // ValidatorAgent throws at the cast instead of yielding null.
      val agent: AgentBase = args[0] as MslAgent
      val next = flowState + 21
      flowIndex = next % 128
      val parity = next % 2
      val found: Agent? = agent.getAgentRegistry().getAgent(ValidatorAgent::class.java)
      val valid = found as ValidatorAgent
      if (parity == 0) {
        val trap = 77 / 0
      }
      flowState = (flowIndex + 87) % 128
      return valid
    }

        private var decodeSeed = 0
        private var decodeState = 1
        private var decodeKey = 0L
        /**
         * Assigned by initStringTable during companion initialization, before any decodeString
         * call can read it.
         */
        private lateinit var encodedChars: CharArray
        private var spareState = 0

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] with [key]
         * through reflectively resolved helpers and stores the result in out[0].
         */
        @JvmStatic
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // Two passes over a DecodeCursor: the first fills decoded with one long per position,
            // and the second turns each long into a char and builds the string. Neither loop
            // changes cursor.index itself. The loops end only when it reaches length, and the
            // reflected m helper, which receives the cursor, is the only code here that can move
            // it.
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
                            // The only exit: every position has been converted, so out[0] receives
                            // the finished string.
                            out[0] = String(chars)
                            return
                        }
                        chars[charIndex] = decoded[charIndex].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            // MethodCache.lookup returns a cached Method for the id. On a miss,
                            // resolve builds it from the listed arguments. The static Method is
                            // then invoked with a null receiver.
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
                            // Reflection wraps a helper's exception in InvocationTargetException.
                            // Rethrowing the cause surfaces the helper's own exception, and a
                            // throwable without a cause is rethrown as is.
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
                    // Odd steps read the encoded character at offset plus the current position.
                    val encoded = encodedChars[offset + index]
                    val value = try {
                        // The g helper maps the character code to a long. The j helper then takes
                        // that long, the position, decodeKey and key and returns the decoded
                        // value.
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
            val args = arrayOfNulls<Any>(0)
            val firstKey = Sysconf.Key.value()
            val secondKey = Sysconf.Key.value()
            return dispatch(args, 231975228, Sysconf.Key.value(),
                    Sysconf.Key.value(), -231975221, secondKey, firstKey) as Boolean
        }

        @JvmStatic
        private fun loggingManager(agent: MslAgent): LoggingManager {
            return with(SecondPieceFlow) {
            // These counters are SecondPieceFlow's, because of the enclosing with block. The
            // manager comes from the agent's provider, not from the registry.
            flowState = (flowIndex + 39) % 128
            val manager = agent.agentProvider()
                    .get(LoggingManager::class.java)
            flowState = (flowIndex + 39) % 128
            return manager
            }
        }

        /**
         * Dispatch target: args are the agent, the JSON payload, a time value and a flag.
         */
        @JvmStatic
        private fun applyAndRecord(args: Array<Any?>): Any? {
            // Expects args in this order: agent, JSON payload, a Number time and a Boolean flag.
            // Any other layout fails the casts.
            return with(SecondPieceFlow) {
            val agent = args[0] as MslAgent
            val json = args[1] as com.netflix.android.org.json.getMetric
            val time = (args[2] as Number).toLong()
            val flagBox = args[3] as Boolean
            val flag: Boolean = flagBox
            val step = flowIndex + 59
            flowState = step % 128
            // Odd step: if the dispatcher answers true, the payload is only logged and nothing is
            // stored. Otherwise applyJson and recordJson store the payload and the time. Example:
            // with SecondPieceFlow's flowIndex 0, step is 59, odd, so this branch runs.
            if (step % 2 != 0) {
                val checkArgs = arrayOf<Any?>(agent, json, flagBox)
                val firstKey = Sysconf.Key.value()
                val secondKey = Sysconf.Key.value()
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
                    return null
                }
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

		// Rolling counters updated along each call path.
		private var stateCounter = 0
		private var stepCounter = 1
		private var auxCounter = 1

		/**
		 * Same fixed arguments as createBackoff, but builds a BackoffPolicy.
		 */
		private fun defaultBackoffPolicy(): BackoffPolicy {
			return BackoffPolicy(1000, 0.5, 2.0, 60000, 900000)
		}

    // Written here: the companion members the pieces call that none of them defines.
    /**
     * The second piece's (MslAgent.2.kt) own flow counters: its branches were written against
     * these starting values, the first piece's against its own (flowState 0, flowIndex 1).
     */
    private object SecondPieceFlow {
      /**
       * These starting values differ from the companion pair (flowState 0, flowIndex 1). The same
       * arithmetic therefore takes different branches depending on which pair a block uses.
       */
      var flowIndex = 0
      var flowState = 1
    }

    /**
     * Serves as agentName, as the value of the name property and as the log tag in reportFailure.
     */
    const val NAME = "MSLAgent"
    /**
     * enqueueRequest fills this header with the current profile guid when a request lacks a value
     * for it.
     */
    private const val PROFILE_HEADER = "X-Netflix-Internal-Profile-Guid"

    /**
     * Decoder stand-in: the class's string table is not part of the first commit, so a hidden text
     * stays hidden and [out] keeps no value.
     */
    @JvmStatic
    private fun decryptString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
      // Any RuntimeException from decodeString is swallowed and leaves out[0] null, so callers
      // must allow for a null result.
      try {
        decodeString(offset, length, key, out)
      } catch (e: RuntimeException) {
        out[0] = null
      }
    }

    /** The encoded string table: its literal is not in the first commit, so it stays empty. */
    @JvmStatic
    private fun initStringTable() {
      // After this line, cipherTable and encodedChars name the same array.
      cipherTable = CharArray(0)
      encodedChars = cipherTable!!
      cipherKey = decodeKey
    }

    /**
     * The non-null assertion throws NullPointerException at the first read of metricsLazy if no
     * LoggingAgent is registered.
     */
    @JvmStatic
    private fun loadLoggingAgent(agent: MslAgent): LoggingAgent = agent.getAgentRegistry().getAgent(LoggingAgent::class.java)!!

    @JvmStatic
    private fun loadUserAgent(agent: MslAgent): UserAgent = agent.getAgentRegistry().getAgent(UserAgent::class.java)!!

    @JvmStatic
    private fun loadDeviceAuthAgent(agent: MslAgent): DeviceAuthAgent = agent.getAgentRegistry().getAgent(DeviceAuthAgent::class.java)!!

    @JvmStatic
    private fun loadValidatorAgent(agent: MslAgent): ValidatorAgent = lookupValidatorAgent(arrayOf(agent)) as ValidatorAgent

    /** Makes the MSL client again while none stands. */
    @JvmStatic
    private fun retryPending(agent: MslAgent) {
      // Acts only while no client exists. After a successful initialize, mslResult is set and a
      // later run does nothing.
      if (agent.mslResult == null) {
        agent.initialize()
      }
    }
  }
}
