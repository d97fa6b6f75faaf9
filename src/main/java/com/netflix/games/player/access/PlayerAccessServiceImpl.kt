/*
 * Tracks whether the current player may use the game and routes each outcome to the matching
 * Netflix UI flow. On construction a coroutine initializes the platform and the one-time SDK
 * state, runs a first access check, and only then listens for app foreground events, each of which
 * refreshes config and checks again. Every check result is written to a state flow under
 * checkMutex. requestPlayerAccess waits on that flow for a ready result, hands it to
 * handleCheckAccessResult for UI routing, and logs matching start and end events under one request
 * id. accessEvent holds the current and previous profile and is pushed to event handlers whenever
 * the player changes.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.events.EventSink
import com.netflix.games.internal.ActivityTracker
import com.netflix.games.internal.Clock
import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.games.player.access.PlayerAccessState.*
import com.netflix.games.player.access.debug.DebugEventHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.FeatureFlags
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName.*
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProvider
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.DefaultPlayerAccessCheckerFactory
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.IntentHandler
import com.netflix.nfgsdk.internal.PlayerAccessCheckerFactory
import com.netflix.nfgsdk.internal.SdkNavigator
import com.netflix.nfgsdk.internal.gamesession.GameSessionLogger
import com.netflix.nfgsdk.internal.session.GameSession
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * As its own CoroutineScope over the injected context, every launch here without an explicit
 * dispatcher runs on that context, which is Dispatchers.IO by default; the factory and navigator
 * defaults can be swapped by the caller.
 */
internal class PlayerAccessServiceImpl(
  private val platform: NetflixPlatform,
  private val appContext: GameAppContext,
  private val userAgent: UserAgent,
  private val featureFlags: FeatureFlags,
  private val clLogger: ClLogger,
  private val eventSink: EventSink,
  override val coroutineContext: CoroutineContext = Dispatchers.IO,
  private val sessionFactory: PlayerAccessCheckerFactory = DefaultPlayerAccessCheckerFactory(),
  internal val sdkNavigator: SdkNavigator = SdkNavigator(appContext)
) :
    PlayerAccessService,
    CoroutineScope {

  /**
   * Stays null until initSdk runs; checkPlayerAccess dereferences it only after initSdk reports
   * success, so that call order must be kept.
   */
  private var gameSession: GameSession? = null
  /**
   * Read without a lock as a fast path in initSdk and read again inside initMutex, so two racing
   * callers cannot both set up state.
   */
  private var needsInit: Boolean = true

  /**
   * Both sides start null; addEventHandler replays the event only once either side is non-null, so
   * handlers added before init get no replay.
   */
  private var accessEvent =
      PlayerAccessEvent(
          current = null,
          previous = null)

  private val foregroundNotifier = platform.getServiceRegistry().getForegroundNotifier()
  /**
   * requestPlayerAccess asks this tracker for an activity so it can pass that activity's intent to
   * IntentHandler before routing the UI.
   */
  private var accessSession: ActivityTracker =
      ActivityTracker(
          foregroundNotifier)

  /**
   * Readers such as requestPlayerAccess skip NOT_READY values; every write goes through
   * checkMutex.
   */
  private val accessResult = MutableStateFlow(CheckAccessResult.initial())

  /**
   * initMutex guards the one-time setup, checkMutex orders checks and stores, and requestMutex
   * lets one requestPlayerAccess call at a time wait and route UI; checkPlayerAccess finishes
   * initSdk before it takes checkMutex, so the two locks are never nested.
   */
  private val initMutex = Mutex()
  private val checkMutex = Mutex()
  private val requestMutex = Mutex()

  init {
    Log.d(LOG_TAG, "init")

    // Added before accessEvent has any profile, so this handler gets no replay and waits for the
    // next change.
    if (DebugUtils.isDebug()) {
      addEventHandler(DebugEventHandler(appContext.getContext()))
    }

    // Checks player access on startup, then starts listening for app foreground events.
    launch {
      checkPlayerAccess("init")

      // Registered only after the first check returns, so a foreground event cannot start a check
      // before init has run.
      registerForegroundListener()
    }
  }

  private fun registerForegroundListener() {
    Log.d(LOG_TAG, "Registering foreground listener.")

    foregroundNotifier.addListener(
        ForegroundListener(this))
  }

  /** Refreshes the platform config and the player access when the app comes to the foreground. */
  internal fun onAppForeground() {
    // The config refresh runs first, then the check. UI is reopened only when shouldShowNetflixUi
    // agrees, and isShow is false, so PLAYER_ACCESS_OK sends no transfer event and the discovery
    // fallbacks are skipped.
    launch(Dispatchers.IO) {
      refreshPlatformConfigOnForeground()
      val result = checkPlayerAccess("foreground")
      if (shouldShowNetflixUi(result)) {
        handleCheckAccessResult(result, false)
      }
    }
  }

  /** Notifies the registered event handlers of the current player access. */
  internal fun sendSdkReady(reason: String) {
    Log.i(LOG_TAG, "sendSdkReady send onPlayerAccessChanged - reason=$reason")
    launch(Dispatchers.Main) {
      // Rebuilt on Main before notifying, so the former current profile becomes previous and
      // handlers see the change.
      accessEvent = buildAccessEvent()
      appContext.getEventManager().notifyPlayerAccessChanged(accessEvent)
      // Sign-in and sign-out start and end the game session; the crash reporter follows the player.
      (gameSession as? GameSessionLogger)?.onPlayerAccessEvent(accessEvent)
      CrashReporter.getInstance().setUserId(userAgent.getCurrentPlayerId())
    }
  }

  /** Returns true if the Netflix UI should be shown again when the app comes to the foreground. */
  internal fun shouldShowNetflixUi(metrics: CheckAccessResult): Boolean {
    // Reopens UI only when a login-flow activity was the last one stopped, except that SHOW_ERROR
    // also reopens on NoConnectionError or NetworkError. For example, SHOW_LOGIN_SCREEN after the
    // game's own activity gives false, and PLAYER_ACCESS_OK always falls to false.
    val state = metrics.state
    Log.d(
        LOG_TAG, "shouldShowNetflixUIOnAppForeground: $state," + " lastActivity: ${NetflixActivityStateManager.lastStoppedNetflixActivity}")
    return when (metrics.state) {
      SHOW_LOGIN_SCREEN,
      SHOW_PROFILE_GATE -> LOGIN_FLOW_ACTIVITIES.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)
      SHOW_ERROR -> LOGIN_FLOW_ACTIVITIES.contains(NetflixActivityStateManager.lastStoppedNetflixActivity) ||
              metrics.status == com.netflix.mediaclient.android.app.CommonStatus.NoConnectionError ||
              metrics.status == com.netflix.mediaclient.android.app.CommonStatus.NetworkError
      SHOW_REGISTRATION_SCREEN,
      SHOW_COPY_LINK -> LOGIN_FLOW_ACTIVITIES.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)
      else -> false
    }
  }

  /**
   * Returns null, and drops the event, when guest data or the player id is missing; unlike
   * getPlayerTransferInfo it does not check the user type.
   */
  private fun playedTransferInfo(): PlayerTransferInfo? {
    val guestAccountData = userAgent.getGuestAccountData()
    if (guestAccountData == null) {
      Log.d(LOG_TAG, "dropped playedTransfer event, guestAccountData is null")
      return null
    }

    val playerId = userAgent.getCurrentPlayerId()
    if (playerId == null) {
      Log.d(LOG_TAG, "dropped playedTransfer event, playerId is null")
      return null
    }

    return PlayerTransferInfo(
        playerId, guestAccountData.getGuestId(), guestAccountData.getGuestKey())
  }

  // reason - identifies the source of the stored result, for tracing
  private suspend fun storeAccessResult(metrics: CheckAccessResult, reason: String) {
    // Taking checkMutex means a reset cannot land in the middle of a running check's write.
    checkMutex.withLock {
      Log.d(LOG_TAG, "setLastCheckAccessResult[$reason]: ${metrics.state}")

      accessResult.value = metrics
    }
  }

  /**
   * isShow carries the caller's showNetflixUi flag; it only affects the OK and discovery branches.
   */
  private suspend fun handleCheckAccessResult(metrics: CheckAccessResult, isShow: Boolean) {
    Log.v(LOG_TAG, "handleCheckAccessResult ${metrics.state}")

    when (metrics.state) {
      SHOW_LOGIN_SCREEN,
      PLAYER_ACCESS_LOST -> {

        val sysActStateManager = NetflixActivityStateManager
        val activityName = sysActStateManager.lastStoppedNetflixActivity
        // The login flow is skipped while one of the two SYSTEM_ACTIVITIES may still be on screen.
        // For example, if LoginWebViewActivity was last stopped and the visibility count is 1,
        // nothing starts; with a count of 0 the flow starts.
        val systemActives = SYSTEM_ACTIVITIES.contains(activityName) && sysActStateManager.getNetflixActivityVisibilityCount() > 0
        if (!systemActives) {
          appContext.getSdkUiApi().completeLoginPasswordUIFlow()
        }
      }
      SHOW_PROFILE_GATE -> {
        // A missing gate reason is sent as ProfileGateReason.unknown.
        val reason = metrics.profileGateReason ?: ProfileGateReason.unknown
        Log.v(LOG_TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
        appContext.getSdkUiApi().completeShowProfileGateFlow(reason)
      }

      SHOW_REGISTRATION_SCREEN -> {
        appContext.getSdkUiApi().completeConfirmTrialUIFlow()
      }
      SHOW_COPY_LINK -> {
        appContext.getSdkUiApi().completeSignupUIFlow()
      }
      PLAYER_ACCESS_OK -> {
        Log.v(
            LOG_TAG,
            "handleCheckAccessResult state ${metrics.state.name} nothing to show," +
                " return player access.")
        // The transfer event is sent only when the caller asked to show UI.
        if (isShow) {
          withContext(Dispatchers.Main) {
            sendTransferEvent()
          }
        }
      }
      SHOW_DISCOVERY_HOME -> {
        // The flag picks the menu flow. Otherwise the fallback runs only when isShow, and
        // showHomeMenu and showDiscoveryGate both just call showUpgradeMembership.
        if (featureFlags.isDiscoveryHomeFlowEnabled()) {
          appContext.getSdkUiApi().completeShowHomeMenuFlow(
                  null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        } else if (isShow) {
          withContext(Dispatchers.Main) {
            showHomeMenu()
          }
        }
      }
      SHOW_DISCOVERY_PROFILE_GATE -> {
        if (featureFlags.isDiscoveryProfileGateFlowEnabled()) {
          appContext.getSdkUiApi().completeShowHomeMenuFlow(
                  null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
        } else if (isShow) {
          withContext(Dispatchers.Main) {
            showDiscoveryGate()
          }
        }
      }
      MODERATION_ENFORCEMENT -> {
        val moderationMessage = metrics.moderationMessage
        // Without a message the moderation screen cannot be built, so the generic error flow gets
        // the status instead.
        if (moderationMessage == null) {
          Log.w(LOG_TAG,"handleCheckAccessResult MODERATION_ENFORCEMENT but moderationMessage is null status=${metrics.status}")
          appContext.getSdkUiApi().completeCheckPlayerAccessErrorFlow(
            metrics.status
          )
        } else {
          appContext.getSdkUiApi().completeModerationActivity(
            moderationMessage
          )
        }
      }
      else -> {
        // Covers SHOW_ERROR, TRY_OFFLINE_ON_NETWORK_ERROR and NOT_READY, which all go to the error
        // flow with the result's status.
        Log.v(
            LOG_TAG,
            "handleCheckAccessResult ${metrics.state} status=${metrics.status}")
        appContext.getSdkUiApi().completeCheckPlayerAccessErrorFlow(
                metrics.status)
      }
    }
  }

  private suspend fun refreshPlatformConfigOnForeground() {
    Log.d(LOG_TAG, "refreshPlatformConfigOnForeground")
    // If the platform property, registry or config agent is missing, the !! throws, which ends the
    // onAppForeground coroutine before its access check.
    NetflixPlatformProvider.getNetflixPlatformProperty()
        ?.getServiceRegistry()
        ?.getService(SdkConfigAgent::class.java)!!
        .refresh(com.netflix.mediaclient.service.config.ConfigRefreshReason.Foreground)
  }

  /**
   * Initializes the SDK state once the platform is ready. Init must be locked in order to prevent
   * concurrent init.
   */
  private suspend fun initSdk(): Status {
    // platform.initialize runs on every call. A failed status returns before any state is touched,
    // and once needsInit is false no lock is taken.
    val status = platform.initialize()
    if (!status.isSuccess() || !needsInit) {
      return status
    }

    initMutex.withLock {
      // A caller that waited on the lock finds needsInit already false and skips setup.
      if (needsInit) {
        Log.v(LOG_TAG, "Initializing SDK state")

        // Init game session
        gameSession =
            platform.getServiceRegistry()
                .getService(GameSession::class.java)
                ?: throw IllegalStateException("GameSession wasn't initialized.")

        // Update the user agent user profile.
        val newProfile = accessInfoOf(userAgent)
        // previous takes the old current, which is null on the first init.
        accessEvent =
            PlayerAccessEvent(
                current = newProfile,
                previous = accessEvent.current)

        // Share the current player id with crash reporting.
        CrashReporter.getInstance().setUserId(
            userAgent.getCurrentPlayerId())

        // Listen for user agent changes.
        userAgent.addListener(AccountListener(this))

        // Cleared last, so a throw above, such as a missing GameSession, leaves init to be retried
        // on the next call.
        needsInit = false
      }
    }

    return status
  }

  private suspend fun checkPlayerAccess(reason: String): CheckAccessResult {
    val status = initSdk()

    // The whole check runs inside checkMutex, so init, foreground and API callers check one at a
    // time and each result is written whole.
    return checkMutex.withLock {
      if (!status.isSuccess()) {
        accessResult.value =
            CheckAccessResult(
                SHOW_ERROR,
                status = status)
      } else {
        // Each check gets a fresh request id for the checker it creates.
        val requestId = UUID.randomUUID().toString()
        Log.v(LOG_TAG, "checkPlayerAccessInternal [$reason] start")
        val metrics =
            sessionFactory.create(
                appContext,
                platform,
                userAgent,
                clLogger,
                featureFlags,
                gameSession!!,
                requestId,
                eventSink)
        // check() suspends while checkMutex is held, so storeAccessResult and resetAccessResult
        // wait until it finishes.
        accessResult.value = metrics.check()
        // A player with access gets the unlock popup over the game (SdkUiImpl starts it once).
        if (accessResult.value.state == PLAYER_ACCESS_OK) appContext.getSdkUiApi().startAchievementNotifications()
      }

      Log.d(
          LOG_TAG, "lastCheckAccessResult[checkPlayerAccessInternal] ${accessResult.value.state}")
      CheckAccessResult.copyOf(accessResult.value)
    }
  }

  /** Builds a new access event from the current profile and the last known one. */
  private fun buildAccessEvent(): PlayerAccessEvent {
    // accessInfoOf returns null when nobody is signed in, so current may be null here; that is
    // what sign-out looks like to handlers.
    val newProfile = accessInfoOf(userAgent)
    return PlayerAccessEvent(
        current = newProfile,
        previous = accessEvent.current)
  }

  /**
   * The end event from emitRequestPlayerAccessEnd reuses this requestId, so the start and end can
   * be paired.
   */
  private fun emitNetflixUiOrRequest(isShow: Boolean, requestId: String) {
    if (isShow) {
      clLogger.logEvent(NetflixUi(
          requestId,
          gameSession?.getSessionId(),
          NetflixPlatformProvider.getGameSdkType(),
          null))
    } else {
      clLogger.logEvent(RequestPlayerAccess(
          requestId,
          gameSession?.getSessionId(),
          NetflixPlatformProvider.getGameSdkType(),
          null))
    }
  }

  private fun emitRequestPlayerAccessEnd(
      metrics: CheckAccessResult?,
      durationMs: Long,
      requestId: String,
      isShow: Boolean) {

    // Null metrics map to netflixGameUi. Moderation picks its screen from the status code: for
    // example, NGP_ACCESS_PROFILE_WARNED gives gameModerationWarningInterstitial, and any other
    // code gives errorDialog. The when covers every state, so a new state needs a branch here.
    val appView = when (metrics?.state) {
      PLAYER_ACCESS_OK, null -> AppView.netflixGameUi
      SHOW_LOGIN_SCREEN, PLAYER_ACCESS_LOST -> AppView.login
      SHOW_PROFILE_GATE -> AppView.profilesGate
      SHOW_ERROR, TRY_OFFLINE_ON_NETWORK_ERROR -> AppView.errorDialog
      SHOW_REGISTRATION_SCREEN -> AppView.registration
      SHOW_COPY_LINK -> AppView.finishSignUp
      SHOW_DISCOVERY_HOME, SHOW_DISCOVERY_PROFILE_GATE -> AppView.netflixGameMenu
      MODERATION_ENFORCEMENT -> when (metrics?.status?.getStatusCode()) {
        StatusCode.NGP_ACCESS_PROFILE_BANNED -> AppView.gameModerationBanInterstitial
        StatusCode.NGP_ACCESS_PROFILE_SUSPENDED -> AppView.gameModerationGameSuspensionInterstitial
        StatusCode.NGP_ACCESS_PROFILE_WARNED -> AppView.gameModerationWarningInterstitial
        else -> AppView.errorDialog
      }
      NOT_READY -> AppView.errorDialog
    }
    // When metrics, status or code is null, toString on the null gives the string "null".
    val errorType = metrics?.status?.getStatusCode()?.getValue().toString()
    val statusName = metrics?.status?.getStatusCode()?.name
    val gameSessionId = gameSession?.getSessionId()
    val gameSdk = NetflixPlatformProvider.getGameSdkType()

    if (isShow) {
      clLogger.logEvent(
          NetflixUiEnd(
              appView,
              null,
              false,
              1L,
              errorType,
              statusName,
              durationMs,
              requestId,
              gameSessionId,
              gameSdk,
              null))
    } else {
      clLogger.logEvent(
        RequestPlayerAccessEnd(appView,
        null,
        false,
        1L,
        errorType,
        statusName,
        durationMs,
        requestId,
        gameSessionId,
        gameSdk,
        null))
    }
  }

  /**
   * Error -3 means no signed-in profile at the moment this is built.
   */
  private fun buildResult(): NetflixResult<PlayerAccessInfo> {
    val data = accessInfoOf(userAgent)

    val result = if (data == null) {
      NetflixResult.withError(-3)
    } else {
      NetflixResult.withData(data)
    }
    return result
  }

  private fun sendTransferEvent() {
    Log.i(LOG_TAG, "sendTransferEvent ")
    // Runs on Main and returns quietly when playedTransferInfo yields null.
    launch(Dispatchers.Main) {
      val transferInfo = playedTransferInfo() ?: return@launch
      appContext.getEventManager().notifyPlayerTransfer(transferInfo)
    }
  }

  private fun showHomeMenu() {
    showUpgradeMembership()
  }

  private fun showDiscoveryGate() {
    showUpgradeMembership()
  }

  /**
   * Checks run in order and the first failure wins: -2 platform, -3 profile, -5101 guest data, and
   * -5102 for both a non-member or null user type and a missing player id.
   */
  override fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> {
    // Check platform
    if (!platform.isInitialized()) {
      return NetflixResult.withError(-2, "Platform is not initialized")
    }
    // Check user agent
    if (!userAgent.isProfileReadyToUse()) {
      return NetflixResult.withError(-3, "User agent player is not ready")
    }

    // Check guest credentials
    val guestAccountData =
        userAgent.getGuestAccountData()
          ?: return NetflixResult.withError(-5101, "User agent guest info missing")

    // Check if we're still in guest mode
    if (userAgent.getUserType() != UserType.MEMBER) {
      return NetflixResult.withError(-5102, "User agent is still in guest mode"
      )
    }

    // Get player id
    val playerId = userAgent.getCurrentPlayerId()
        ?: return NetflixResult.withError(-5102, "User agent player id is not ready")

    return  NetflixResult.withData(PlayerTransferInfo(
        playerId, guestAccountData.getGuestId(), guestAccountData.getGuestKey()))
  }

  override suspend fun checkAccess(): CheckAccessResult {
    return checkPlayerAccess("service_api_call")
  }

  override fun showNetflixAccessButton(activity: Activity, location: Location): NetflixResult<Unit> {
    Log.i(LOG_TAG, "showNetflixAccessButton activity=$activity")
    return appContext.getSdkUiApi().showNetflixMenuButton(userAgent, activity,location)
  }

  override suspend fun showParentalGate(): NetflixResult<ParentalGateResult> {
    // Logs either the error code or the gate result under a fresh request id and the current
    // session id.
    val mutableData = ParentalGateLogger(
      clLogger, Clock,
      UUID.randomUUID().toString(),
      gameSession?.getSessionId())

    val status = initSdk()
    if (status.isError()) {
      mutableData.logError(-2)
      return NetflixResult.withError(-2, status.getStatusCode().toString())
    }

    // Returns -9 when the player gate config reports the feature unsupported for this game.
    if (!PlayerGateConfigProvider.getPlayerGateConfigProvider().isFeatureSupported()) {
      mutableData.logError(-9)
      return NetflixResult.withError(-9,
              "ShowParentalGateModal API is not supported for this game."
      )
    }

    val result = appContext.getSdkUiApi().showParentalGate(appContext.getContext())
    mutableData.logResult(result)
    return NetflixResult.withData(result)
  }

  override fun addEventHandler(handler: EventHandler) {
    appContext.getEventManager().addHandler(handler)

    // A new handler gets the latest event at once, but only after some profile has been known.
    if (accessEvent.current != null || accessEvent.previous != null) {
      handler.onPlayerAccessChanged(accessEvent)
    }
  }

  override suspend fun getPlayerIdentity(): NetflixResult<String> {
    val status = initSdk()
    if (!status.isSuccess()) {
      return NetflixResult.withError(-2, status.getStatusCode().toString())
    }

    // After a successful initSdk, gameSession is set, so the fetcher normally gets a session id.
    val fetcher = PlayerIdentityFetcher(
        clLogger,
        gameSession?.getSessionId(),
        Clock)
    return fetcher.fetch(userAgent)
  }

  override suspend fun requestPlayerAccess(showNetflixUi: Boolean): NetflixResult<PlayerAccessInfo> =
      withContext(Dispatchers.IO) {
        Log.d(LOG_TAG, "RequestPlayerAccess start")
        val requestId = UUID.randomUUID().toString()
        val startTime = Clock.nowMs()
        emitNetflixUiOrRequest(showNetflixUi, requestId)

        // A second request waits here until the first has routed its UI and built its result.
        requestMutex.withLock {
          Log.d(LOG_TAG, "RequestPlayerAccess: waiting for check access result")
          val waitStart = Clock.nowMs()
          // Waits for a ready result; on timeout or error falls back to the initial result.
          val checkResult =
              observeCheckAccessResult()
                  .filter { it.state != NOT_READY }
                  .timeout(100_000.milliseconds)
                  .catch { emit(CheckAccessResult.initial()) }
                  .first()
          val waitTime = Clock.nowMs() - waitStart
          Log.d(
              LOG_TAG,
              "RequestPlayerAccess: Done waiting for check access result [state: ${accessResult.value.state}] after $waitTime ms ")

          // The activity may be null; its intent is handled only when one is present.
          val activity = accessSession.awaitActivity()
          Log.i(LOG_TAG, "requestPlayerAccess activity ${activity?.componentName}")
          if (activity != null) {
            IntentHandler.handleIntent(activity.intent)
          }

          // The wait result, not a fresh check, decides which UI flow runs.
          handleCheckAccessResult(checkResult, showNetflixUi)

          // The duration counts from before the mutex, so it includes time spent queued behind
          // other requests.
          emitRequestPlayerAccessEnd(checkResult, Clock.nowMs() - startTime, requestId, showNetflixUi)
          // Built from the profile after UI routing, so it reflects the user agent now, not the
          // check state.
          val result = buildResult()
          Log.d(LOG_TAG, "RequestPlayerAccess end with data: ${result.data}, error: ${result.error}")
          result
        }
      }

  override fun observeCheckAccessResult(): Flow<CheckAccessResult> {
    // A read-only view; being a StateFlow, each new collector first receives the current value.
    return accessResult.asStateFlow()
  }

  override fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit> {
    Log.i(LOG_TAG, "hideNetflixAccessButton activity=$activity")
    return appContext.getSdkUiApi().hideNetflixMenuButton(activity)
  }

  override suspend fun resetAccessResult() {
    // Goes through storeAccessResult, so the reset waits for any check holding checkMutex.
    storeAccessResult(CheckAccessResult.initial(), "reset")
  }

  override fun showUpgradeMembership() {
    val userMembershipStatus = userAgent.getUserType()
    val membershipStatus = userMembershipStatus?.getMembershipStatus()
    // Nothing is shown when the user type or its membership status is null.
    if (membershipStatus != null) {
      appContext.getSdkUiApi().showUpgradeMembership(membershipStatus)
    }
  }

  override fun removeEventHandler(handler: EventHandler) {
    appContext.getEventManager().removeHandler(handler)
  }

  companion object {

    private const val LOG_TAG = "nf_AccessServiceImpl"

    private fun accessInfoOf(agent: UserAgent): PlayerAccessInfo? {
      val currentUserProfile = agent.getCurrentProfile()
      val userState = agent.getUserState()
      Log.d(LOG_TAG, "Current user profile: $currentUserProfile userState=$userState")
      // Returns null unless a profile exists and the state is SignedIn; a null user type or
      // membership status defaults to GUEST.
      if ((currentUserProfile == null) || agent.getUserState() != UserAgent.UserState.SignedIn) {
        return null
      }
      val userMembershipStatus = agent.getUserType()?.getMembershipStatus() ?: MembershipStatus.GUEST
      val profile = PlayerAccessInfo(currentUserProfile.getUcid(), userMembershipStatus)

      Log.i(LOG_TAG, "Returned Netflix user profile: %s", profile)
      return profile
    }

    /**
     * shouldShowNetflixUi reopens UI only when the last stopped Netflix activity is in this list.
     */
    private val LOGIN_FLOW_ACTIVITIES = listOf(
        SdkAuthActivity,
        SdkErrorActivity,
        ProfilesGateActivity,
        LoginWebViewActivity,
        WelcomeGuestActivity,
        AccountTransferActivity,
        MenuActivity,
        SignUpCopyUrlActivity,
    )

    /**
     * handleCheckAccessResult holds back a new login flow while one of these may still be visible.
     */
    private val SYSTEM_ACTIVITIES = listOf(
            LoginWebViewActivity,
            WelcomeGuestActivity
    )
  }

}
