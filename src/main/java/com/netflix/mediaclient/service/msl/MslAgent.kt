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

class MslAgent(platformContext: PlatformClientContext,
               reporter: ErrorReporter,
               errorTypes: List<String>,
               logger: ClLogger) :
  AgentBase(platformContext, errorTypes, logger),
  DeviceAuthCallback, MslClient {

  companion object {
    private var decryptIndex = 0
    private var decryptRound = 1

    // Branch counters mixed into the control flow.
    private var flowState = 0
    private var cipherKey = 0L
    private var cipherTable: CharArray? = null
    private var flowIndex = 1
    private var initSeed = 1
    private var initState = 0

    init {
      // The companion block runs when the class is first loaded, so the string table is set up
      // before any instance init calls decryptString.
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
      // With initSeed at 1 this gives (1 + 27) % 128 = 28. Every counter update here is taken
      // modulo 128, so each counter stays in 0..127.
      initState = (initSeed + 27) % 128
    }

    private fun createBackoff(): ExponentialBackoff {
      return ExponentialBackoff(1000, 0.5, 2.0, 60000, 900000)
    }

    @JvmStatic
    private fun lookupValidatorAgent(args: Array<Any?>): Any? {
      // The caller must pass the agent as the first element. Any other type throws
      // ClassCastException.
      val agent: AgentBase = args[0] as MslAgent
      val next = flowState + 21
      flowIndex = next % 128
      val parity = next % 2
      val found: Agent? = agent.getAgentRegistry().getAgent(ValidatorAgent::class.java)
      // A null or non-ValidatorAgent result from the registry makes this cast throw, so callers
      // never receive null.
      val valid = found as ValidatorAgent
      if (parity == 0) {
        val trap = 77 / 0
      }
      flowState = (flowIndex + 87) % 128
      return valid
    }
  }

  /**
   * Set at the start of createMslClient and kept even when building the client fails.
   */
  private var mslContext: com.netflix.msl.client.a.getMetrics? = null
  /**
   * Null until createMslClient succeeds. It is never assigned on a failure path.
   */
  private var mslResult: com.netflix.msl.client.toString? = null
  private var counter = 0

  // Reporter for device and MSL errors.
  private val errorReporter: ErrorReporter
  private val mainHandler: Handler
  private val backoffPolicy: Backoff
  private val decodedText: String
  private val putMetricTask: Runnable
  private val loggingMetrics: Lazy<LoggingAgent>
  private val userAgent: Lazy<UserAgent>
  private val hashedMetrics: Lazy<DeviceAuthAgent>
  private val validator: Lazy<ValidatorAgent>

  init {
    errorReporter = reporter
    // Tasks posted through this handler run on the main thread.
    mainHandler = Handler(Looper.getMainLooper())
    backoffPolicy = createBackoff()
    val textArgs = arrayOfNulls<Any>(1)
    decryptString(-1 - android.os.Process.getGidForName(""),
      8 - (ViewConfiguration.getPressedStateDuration() shr 16),
      (19065 - KeyEvent.getDeadChar(0, 0)).toChar(), textArgs)
    // intern returns the canonical instance, so equal decoded texts share one String.
    decodedText = (textArgs[0] as String).intern()
    putMetricTask = Runnable { retryPending(this@MslAgent) }
    // Each dependent agent is resolved on first access and then cached. Kotlin's default lazy is
    // synchronized, so concurrent first reads resolve it only once.
    loggingMetrics = lazy { loadLoggingAgent(this@MslAgent) }
    userAgent = lazy { loadUserAgent(this@MslAgent) }
    hashedMetrics = lazy { loadDeviceAuthAgent(this@MslAgent) }
    validator = lazy { loadValidatorAgent(this@MslAgent) }
  }

  private fun isJsonAccepted(json: com.netflix.android.org.json.getMetric, flag: Boolean): Boolean {
    val args = arrayOf<Any?>(this, json, flag)
    val first = (null as Sysconf.Field?)!!.getValue()
    val second = (null as Sysconf.Field?)!!.getValue()
    return dispatch(args, 624501216, (null as Sysconf.Field?)!!.getValue(),
      (null as Sysconf.Field?)!!.getValue(), -624501211, second, first) as Boolean
  }

  // Builds the MSL client; failures are logged, reported and mapped to an error status.
  private fun createMslClient(): Status {
    val authProvider = ClientAuthProvider(deviceAuthAgent)
    val context = ClientMslContext(getClientContext(), currentUserAgent, getMslSettings(),
      errorReporter, getAgentRegistry().getServiceContext())
    // Assigned before the client call so the context stays available even if that call throws.
    mslContext = context
    val result: com.netflix.msl.client.toString?
    try {
      // The no-network migration failure must be caught before Throwable. Otherwise it would fall
      // into the generic branch and be reported as INTERNAL_ERROR.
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
      // Reading validatorAgent here may resolve the validator for the first time. The failure is
      // reported with its report id and the original exception.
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
    val next = flowState + 19
    flowIndex = next % 128
    if (next % 2 == 0) {
      // The result is non-null on this path, because every exception from the client call returns
      // early.
      mslResult = result!!
      // Storage is notified only after mslResult holds the new client.
      StorageNotifier.notifyUpdated()
      val ok: NetflixStatus = CommonStatus.OK
      val trap = 39 / 0
      return ok
    }
    mslResult = result!!
    StorageNotifier.notifyUpdated()
    val ok: NetflixStatus = CommonStatus.OK
    return ok
  }

  /**
   * Handles a device refused by MSL. It reports a fatal MSL_BLACKLISTED_DEVICE_FATAL under the msl
   * source with no exception, then yields BLACKLISTED_DEVICE.
   */
  private fun onDeviceBlacklisted(): Status {
    val next = flowIndex + 43
    flowState = next % 128
    if (next % 2 != 0) {
      errorReporter.report(ErrorSource.msl, StatusCode.MSL_BLACKLISTED_DEVICE_FATAL, null)
      val blacklisted: NetflixStatus = CommonStatus.BLACKLISTED_DEVICE
      throw NullPointerException()
    }
    errorReporter.report(ErrorSource.msl, StatusCode.MSL_BLACKLISTED_DEVICE_FATAL, null)
    val status: NetflixStatus = CommonStatus.BLACKLISTED_DEVICE
    flowState = (flowIndex + 67) % 128
    return status
  }

  /**
   * The first read forces the lazy DeviceAuthAgent lookup. Later reads return the cached agent.
   */
  private val deviceAuthAgent: DeviceAuthAgent
    get() {
      flowState = (flowIndex + 107) % 128
      val value = hashedMetrics.value
      flowState = (flowIndex + 23) % 128
      return value
    }

  /**
   * The first read forces the lazy UserAgent lookup, which createMslClient needs to build the
   * client context.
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
   * The first read forces the lazy ValidatorAgent lookup, which goes through lookupValidatorAgent
   * via the registry.
   */
  private val validatorAgent: ValidatorAgent
    get() {
      val next = flowState + 61
      flowIndex = next % 128
      if (next % 2 == 0) {
        val value = validator.value
        val trap = 91 / 0
        return value
      }
      return validator.value
    }
}
