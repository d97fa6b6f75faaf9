/*
 * Manages the signed-in user for the agent host. At startup it picks an initializer from the
 * stored profile and from whether MSL knows it, and it runs password and SSO login, the signup
 * steps, profile selection, handle setting and guest claiming. State lives in userStore and the
 * config fetcher, both created in attach, and in ssoTokenManager, created in doInit, so attach
 * must run before doInit. Logouts that go ahead pass the shouldLogoutWithStatus gate, which claims
 * logoutInProgress, and then end in doLogout. Login and signup entry points record a timestamp
 * preference and clear that flag, and listeners in userStatusListeners hear login, logout,
 * transfer and readiness changes.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeProvider
import com.netflix.games.player.access.PlayerAccessState as PlayerAccessAction
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.device.DeviceAuthState
import com.netflix.mediaclient.service.AgentHost as AgentRegistry
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.DiagnosticsReporter as SessionDiagnostics
import com.netflix.mediaclient.service.config.ProfileGateConfig
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.user.UserManager as UserStore
import com.netflix.mediaclient.service.user.GuestAccountDataManager as UserInfoCache
import com.netflix.mediaclient.service.user.SignupAccountConfirmWorkflow as SignupAccountConfirmHandler
import com.netflix.mediaclient.service.user.GuestModeTransfer as PlayerTransferLogger
import com.netflix.mediaclient.service.user.GuestAccountCreateHandler as GuestAccountCreator
import com.netflix.mediaclient.service.user.NgpConfigCache as NgpConfigurationFetcher
import com.netflix.mediaclient.service.user.RefreshProfilesFlow as ProfileRefresher
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.initfactory.KnownToMslInitializer
import com.netflix.mediaclient.service.user.initfactory.NonMemberInitializer
import com.netflix.mediaclient.service.user.initfactory.NotKnownToMslInitializer
import com.netflix.mediaclient.service.user.initfactory.UserAgentInitCallback
import com.netflix.mediaclient.service.user.request.ClaimGuestAccountRequest
import com.netflix.mediaclient.service.user.request.LogoutRequest
import com.netflix.mediaclient.service.user.request.NgpSignupNavigateBackRequest as SignupNavigateBackRequest
import com.netflix.mediaclient.service.user.identity.NgpSignupRegisteredGuest2MemberHandler as SignupRegisteredGuestToMemberRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.offlinetoken.OfflineTokenAgent
import com.netflix.nfgsdk.internal.playeridentity.IdentityStatus as SetHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * This is implementation of UserAgent.
 */
class UserAgentImpl(
	platformClientContext: PlatformClientContext,
	mediaLogRequestResponseIds: List<String>,
	clLogger: ClLogger
) : BaseAgent(platformClientContext, mediaLogRequestResponseIds, clLogger), UserAgent,
	UserAgentInitCallback {

	/**
	 * shouldLogout is true when the logout has to be skipped; status is then the result to hand back.
	 */
	private data class ShouldLogoutWithStatus(val shouldLogout: Boolean, val status: Status?)

	companion object {
		private const val TAG = "nf_userAgent"
	}

	/**
	 * Assigned only in attach, so any read before attach throws
	 * UninitializedPropertyAccessException; the private setter keeps outside code from swapping
	 * the store.
	 */
	lateinit var userStore: UserStore
		private set
	/**
	 * Created in doInit; both logout paths call it before anything else, so they need doInit to
	 * have run.
	 */
	lateinit var ssoTokenManager: SsoTokenManager
		private set
	/**
	 * Profile gate settings read once in attach from SdkConfigAgent; shouldShowProfileGateOrMenu
	 * consults them on every call.
	 */
	private lateinit var handleState: ProfileGateConfig
	/**
	 * Created in attach. The three getNgp*Configuration methods dereference it with !! and throw
	 * before attach, while doLogout and signupGuest2RegisteredGuest clear it through ?. and skip
	 * it when null.
	 */
	private var userAgentMetrics: NgpConfigurationFetcher? = null

	/**
	 * Resolved on the first use and kept after that; the !! throws if the registry holds no
	 * LoggingAgent at that moment.
	 */
	private val metricsCollector: Lazy<LoggingAgent> =
		lazy { super.getAgentRegistry().getAgent(LoggingAgent::class.java)!! }

	/**
	 * Bound to the main looper; it is handed to UserStore and to UserStatusNotifier for the login
	 * and logout notifications.
	 */
	private val mainHandler = Handler(Looper.getMainLooper())

	/**
	 * A concurrent key set, so adding the same listener twice keeps one entry, and listeners may
	 * be added or removed while claimGuestAccount iterates over it.
	 */
	val userStatusListeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet<UserStatusListener>()

	@JvmField
	var mslStore: Lazy<MslAgent> = lazy { super.getAgentRegistry().getAgent(MslAgent::class.java)!! }
	override val agentName = "UserAgent"

	/**
	 * Set to true by shouldLogoutWithStatus when a logout is allowed through; performClientLogout
	 * and the login, SSO and signup entry points set it back to false.
	 */
	private val logoutInProgress = AtomicBoolean(false)

	/**
	 * Read in doInit to record whether the device is authorized.
	 */
	@Suppress("CanBeVal")
	@JvmField
	var deviceAuthStore: Lazy<DeviceAuthAgent> = lazy { super.getAgentRegistry().getAgent(DeviceAuthAgent::class.java)!! }

	/**
	 * Serializes performClientLogout, so two suspending logouts cannot interleave their gate
	 * check, backend call and teardown.
	 */
	private val logoutMutex = Mutex()
	/**
	 * A one-shot flag: setUserMetricsEnabled arms it and oneTimeDeleteUserData consumes it.
	 */
	private var userMetricsEnabled = false

	/**
	 * Wipes the persisted user store, the profile cache and the guest account cache; doLogout
	 * calls it after the store's own logout handling.
	 */
	fun clearUserData() {
		userStore.clearPersistedData()
		ProfileCache(getContext()).clear()
		UserInfoCache.getInstance().clear(getContext())
	}

	override fun addListener(listener: UserStatusListener) {
		userStatusListeners += listener
	}

	/**
	 * Returns null for an empty id or for a profile MSL does not know. Otherwise it builds a new
	 * registry on each call, so a known "P1" gives a fresh ProfileUserCredentialRegistry for "P1".
	 */
	override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? {
		val mslAgent = mslStore.value
		if (StringUtils.isEmpty(profileId)) {
			return null
		}
		if (!mslAgent.isUserKnown(profileId)) {
			Log.w("CredentialsHelper", "MSL store does not know for profile %s", profileId)
			return null
		}
		Log.i("CredentialsHelper", "MSL store know for profile %s", profileId)
		return ProfileUserCredentialRegistry(getContext(), getAgentRegistry(), profileId)
	}

	/**
	 * Delegates to the fetcher; this and the next two methods need attach to have run.
	 */
	override fun getNgpAccountUpgradeConfiguration(retryChangeListener: UserAgent.NgpAccountUpgradeConfigCallback) {
		userAgentMetrics!!.fetchAccountUpgradeConfiguration(retryChangeListener)
	}

	override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
		userAgentMetrics!!.fetchLoginConfiguration(callback)
	}

	override fun getNgpRegistrationConfiguration(signupConfigurationCallback: UserAgent.NgpRegistrationConfigCallback) {
		userAgentMetrics!!.fetchRegistrationConfiguration(signupConfigurationCallback)
	}

	override fun removeListener(listener: UserStatusListener) {
		userStatusListeners.remove(listener)
	}

	/**
	 * The name is inverted: shouldLogout == true means the logout is skipped and status is
	 * returned instead. Synchronized so the three checks run as one step for callers on different
	 * threads.
	 */
	@Synchronized
	private fun shouldLogoutWithStatus(): ShouldLogoutWithStatus {
		// Before init completes, the skip is also reported to the CL logger as an identity
		// ErrorOccurred carrying the NOT_INITIALIZED code.
		if (!isInitialized()) {
			Log.w(TAG, "Can't log user out because agent has not been initialized!")
			val status = CommonStatus.NOT_INITIALIZED
			getClLogger()
				.log(
					ErrorOccurred(
						null, ErrorType.identity, null,
						ErrorDetails(
							status.getStatusCode().name,
							status.getStatusCode().getValue().toString(),
							null, null, null
						),
						NetflixPlatformProvider.gamePlaySessionId,
						NetflixPlatformProvider.gameSdkType,
						null
					)
				)

			return ShouldLogoutWithStatus(
				shouldLogout = true,
				status = status
			)
		}
		// Already signed out counts as success, so callers see OK and nothing is torn down.
		if (!isUserLoggedIn()) {
			Log.w(
				TAG,
				"User %s is already signed out",
				userStore.userState
			)
			return ShouldLogoutWithStatus(
				shouldLogout = true,
				status = CommonStatus.OK
			)
		}
		// getAndSet claims the logout atomically. The first caller sees false and proceeds with
		// the flag now true, and later callers see true and skip with OK until the flag is
		// cleared.
		if (logoutInProgress.getAndSet(true)) {
			Log.w(TAG, "Logout is in progress... No need to try new one before we complete current request")
			return ShouldLogoutWithStatus(
				shouldLogout = true,
				status = CommonStatus.OK
			)
		}

		// Only this branch lets the logout proceed; by this point the flag is already true.
		return ShouldLogoutWithStatus(
			shouldLogout = false,
			status = null
		)
	}

	/**
	 * Shared logout is off when the config disables it or when the current user is a guest; a null
	 * user type is not GUEST and does not disable it.
	 */
	private fun isSharedLogoutDisabled(): Boolean {
		val sdkConfigAgent = super.getAgentRegistry().getAgent(SdkConfigAgent::class.java)!!
		val disabled = sdkConfigAgent.isSharedLogoutDisabled()
		val isGuest = getUserType() == UserType.GUEST
		return disabled || isGuest
	}

	/**
	 * Returns OK whether or not the backend accepted the logout; the only other result is the
	 * status from a skipped logout.
	 */
	private suspend fun performClientLogout(logoutReason: UserAgent.LogoutReason): Status {
		return logoutMutex.withLock {
			Log.d(TAG, "logoutUser: logoutReason=$logoutReason")
			// Every reason but SharedLogout deletes the SSO token, and it does so before the gate,
			// even when the logout is then skipped.
			if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
				Log.d(TAG, "${getLogPrefix()} performClientLogout: deleteSsoToken")
				ssoTokenManager.deleteSsoToken("performClientLogout")
			}

			val noLogout = shouldLogoutWithStatus()
			if (noLogout.shouldLogout) {
				// Every skip branch sets a status, so the throw only guards the nullable type.
				return noLogout.status ?: throw IllegalStateException()
			}

			SessionDiagnostics.reportLogout(logoutReason.getLogValue())
			val mslLogout = getMSLUserCredentialRegistry().getUserId()
			val serviceEvent = userStore.credentialRegistry
			LogoutUserCredentialRegistry(mslLogout, null, serviceEvent)

			// The backend call is awaited, but its outcome only picks the log line, and local data
			// is cleared either way.
			val status = LogoutRequest(getGraphQLClient()).logout()
			// Cleared before the teardown, so a new logout can be gated again once this one has
			// reached the backend.
			logoutInProgress.set(false)

			if (status.isSuccess()) {
				Log.d(
					TAG,
					"Logout was user initiated; successfully registered with backend, clear user data..."
				)
			} else {
				Log.w(
					TAG,
					"Logout was user initiated; fail to register with backend, clear user data..."
				)
			}

			doLogout(logoutReason)

			CommonStatus.OK
		}
	}

	/**
	 * Clears the local user state and notifies the listeners about the logout.
	 */
	private fun doLogout(logoutReason: UserAgent.LogoutReason) {
		// The when is exhaustive over LogoutReason; it maps each reason to the string reported in
		// the SignedOut event.
		val type = when (logoutReason) {
			UserAgent.LogoutReason.UserInitiated -> "UserInitiated"
			UserAgent.LogoutReason.NgpAccessDeniedLogout -> "ngpAccessDeniedLogout"
			UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested -> "ngpAccessDeniedLogoutSuggested"
			UserAgent.LogoutReason.MSL -> "msl"
			UserAgent.LogoutReason.SharedLogout -> "sharedLogout"
		}
		// The listeners hear first that the signed-in user will change.
		UserStatusNotifier.notifyUserWillChange(userStatusListeners)
		getClLogger().log(SignedOut(type))

		// Drops the cached NGP configs so the next user fetches its own.
		userAgentMetrics?.clear()

		flushLogsOnLogout()

		// Order: the preferences are cleared, then the store logs out, then the MSL credentials
		// and offline token are cleared, then the caches; the offline token is only cleared when
		// that agent is registered.
		UserPreferences.getInstance(getContext()).clear()
		userStore.onLogout(logoutReason)
		mslStore.value.clearUserCredentials()
		super.getAgentRegistry().getAgent(OfflineTokenAgent::class.java)?.let {
			Log.d(TAG, "doLogout clearing offline token")
			it.clearOfflineToken()
		}

		clearUserData()

		// Listeners hear about the logout last, after all local state is gone, through the main
		// handler.
		GameMenuButtonPopupWindow.reset()

		UserStatusNotifier.notifyLogout(mainHandler, userStatusListeners, logoutReason)
	}

	/**
	 * On a background thread the logging agent is reinitialized inline. Otherwise the work is
	 * launched on Main, where it runs after the current call returns, and a failure there is only
	 * logged.
	 */
	private fun flushLogsOnLogout() {
		if (ThreadUtils.isBackgroundThread()) {
			metricsCollector.value.reinitialize()
			return
		}

		launch(Dispatchers.Main) {
			try {
				metricsCollector.value.reinitialize()
			} catch (t: Throwable) {
				Log.e(TAG, t, "Failed log re-init!")
			}
		}
	}

	/**
	 * attach must have run first, because userStore is used here. The previous user is restored
	 * before deploy, since deploy reads the restored profile guid.
	 */
	override fun doInit() {
		ssoTokenManager = SsoTokenManager(getContext(), super.getAgentRegistry())
		DeviceAuthState.update(getContext(), deviceAuthStore.value.isDeviceAuthorized())

		userStore.restorePreviousUser()
		deploy()
	}

	/**
	 * Picks one initializer. With no stored profile it uses NonMemberInitializer; with a profile
	 * MSL knows, KnownToMslInitializer; with a profile MSL does not know,
	 * NotKnownToMslInitializer, which gets that id. It also records the matching user state for
	 * diagnostics.
	 */
	private fun deploy() {
		val peek = super.getAgentRegistry()
		val lastProfileId = userStore.currentProfileGuid
		val isLoggedOut = StringUtils.isEmpty(lastProfileId)
		Log.i(
			"nf_userAgent_init_factory",
			"Last know user: %s, user was signed in: %b", lastProfileId, !isLoggedOut
		)

		val factory = if (isLoggedOut) { // Current profile is null => not logged in
			Log
				.d("nf_userAgent_init_factory", "No profile ID, user is not logged in.")
			SessionDiagnostics.userState = "nonMember"
			NonMemberInitializer(peek)
		} else {
			Log
				.d("nf_userAgent_init_factory", "User is most likely logged in.")
			// There is good chance user is logged in
			Log.i(
				"nf_userAgent_init_factory",
				"Current profile ID: %s, user is logged in if it is not null.",
				lastProfileId
			)
			val mslMgr = peek.getAgent(MslAgent::class.java)!!
			if (mslMgr.isUserKnown(lastProfileId)) {
				SessionDiagnostics.userState = "knownToMsl"
				KnownToMslInitializer(peek)
			} else {
				SessionDiagnostics.userState = "notKnownToMsl"
				NotKnownToMslInitializer(peek, lastProfileId)
			}
		}

		// initialize receives this agent as its UserAgentInitCallback; onInitialized passes the
		// resulting status to initCompleted.
		factory.initialize(this)
	}

	/**
	 * Always returns null.
	 */
	override fun acknowledgeModerationWarningForCurrentProfile(warningId: String): Any? = null

	override fun getAgentRegistry(): AgentRegistry = super.getAgentRegistry()

	/**
	 * super.attach runs first because mslStore resolves through super.getAgentRegistry().
	 * requireNotNull throws IllegalArgumentException when no SdkConfigAgent is registered.
	 */
	override fun attach(agentRegistry: AgentRegistry) {
		super.attach(agentRegistry)
		val sdkConfigAgent = requireNotNull(agentRegistry.getAgent(SdkConfigAgent::class.java))
		handleState = sdkConfigAgent.getProfileGateConfig()
		userStore = UserStore(getPlatformClientContext(), mainHandler, agentRegistry)
		userAgentMetrics = NgpConfigurationFetcher(getContext(), mslStore.value, userStore)
	}

	override fun getUserState(): UserAgent.UserState = userStore.userState

	override fun getUserType(): UserType? = userStore.getUserType()

	override fun getCurrentProfile() = userStore.profile

	override fun getCurrentProfileGuid() = userStore.profile?.getProfileGuid()

	/**
	 * Null when the store has no profile list.
	 */
	override fun getAllProfiles(): Array<UserProfile>? = userStore.getProfiles()?.toTypedArray<UserProfile>()

	/**
	 * Any state other than NotSignedIn counts as logged in.
	 */
	override fun isUserLoggedIn() = userStore.userState != UserAgent.UserState.NotSignedIn

	override fun isNonMember() = userStore.isNonMember()

	override fun isCurrentProfileActivated() = userStore.isProfileActivated

	override fun getCurrentPlayerId() = userStore.profile?.getUcid()

	/**
	 * Falls back to the literal "unknown" when no user is loaded.
	 */
	override fun getAccountGuid() = userStore.user?.getUserGuid() ?: "unknown"

	override fun storeGuestAuthCode(guestAuthCode: String) {
		userStore.storeGuestAuthCode(guestAuthCode)
	}

	/**
	 * Ready means fully signed in with a profile that does not need a handle; the result is logged
	 * on each call.
	 */
	override fun isProfileReadyToUse() = (userStore.userState == UserAgent.UserState.SignedIn && !UserAgentUtils.needsHandle(getCurrentProfile())).also { ret ->
		Log.d(TAG, "isProfileReadyToUse: $ret")
	}

	override fun getGuestAccountData(): GuestAccountData? = userStore.guestAccountData

	/**
	 * Uses the profile's primary language when it is non-empty, otherwise the device config
	 * language; the final !! throws if that is null too.
	 */
	override fun getCurrentAppLanguage(): String {
		var language = userStore.profile?.getPrimaryLanguage()
		if (StringUtils.isNotEmpty(language)) {
			return language!!
		}
		language = UserPreferences.getInstance(getContext()).getDeviceConfig().getLanguage()
		return language!!
	}

	/**
	 * Runs the refresh on the IO dispatcher and returns its result to the caller's context.
	 */
	override suspend fun refreshProfiles(rethrowProfileLoadingException: Boolean): UserAgent.AccountRefreshResult {
		Log.d(TAG, "refreshProfiles")
		val profileRefresher = ProfileRefresher(this)
		return withContext(Dispatchers.IO) {
			profileRefresher.refresh(rethrowProfileLoadingException)
		}
	}

	/**
	 * Stamps the logout-serviced time and clears the logout gate before logging in, so a logout
	 * after this login is not skipped as already in progress.
	 */
	override suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult {
		Log.d(TAG, "loginUser activateAccByEmailPassword")
		val context = getContext()
		PreferenceUtils.putLong(context, "pref_ngp_logout_serviced_time", TimeProvider.DEFAULT.currentTimeMillis())
		PreferenceUtils.commit(context)
		logoutInProgress.set(false)

		val passwordLoginHandler =
			PasswordLoginHandler(this, mslStore.value, getClLogger())
		// Password login runs on the IO dispatcher; the rest of the method continues on the
		// caller's context.
		val longResponse = withContext(Dispatchers.IO) {
			passwordLoginHandler.login(loginParams)
		}

		Log.d(TAG, "onPasswordLoginComplete longResponse=$longResponse")

		if (loginParams is LoginParams.NativeLoginParams) {
			if (longResponse.getStatus().isSuccess() && userStore.user != null) {
				// Auto-selection only runs for native login parameters after a successful login
				// that loaded a user.
				if (loginParams.autoProfileSelect) {
					Log.d(TAG, "auto selecting profile")
					// firstOrNull gives null when no profile is a non-kids profile. If the profile
					// list is null or has no such profile, null is passed as the guid.
					val profile = getAllProfiles()?.firstOrNull { !it.isKidsProfile() }
					val res = selectProfile(profile?.getProfileGuid(), null)
					if (res.getStatus().isSuccess()) {
						val profile = res.getProfile()
						// A handle is only set when auto-setting is requested and the selected
						// profile needs one. Any null step (platform property, features agent,
						// auto handle agent, suggestion or handle) silently skips it.
						if (loginParams.autoSetHandle) {
							if (UserAgentUtils.needsHandle(profile)) {
								val feat = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry
									?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent?
								val suggestion = feat?.getAutoHandleAgent()?.suggestHandle()
								Log.i(TAG, "autoSetting handle to %s", suggestion?.getHandle())
								suggestion?.getHandle()?.let {
									setHandle(it)
								}
							}
						}
					}
				}
			}
		}

		// On success the listeners hear about the login even when no user was loaded. On failure
		// the guid and profile name are null, but the flow state is still returned.
		return if (longResponse.getStatus().isSuccess()) {
			if (userStore.user != null) {
				// A guest that logs in is marked as transfer in progress before the listeners are notified
				getGuestAccountData()?.let {
					Log.d(TAG, "loginUser: Guest account data found, mark transferInProgress: ${it.getGuestAccountId()}")
					userStore.markTransferInProgress(true)
				}
			}
			UserStatusNotifier.notifyLogin(mainHandler, userStatusListeners)
			UserAgent.LoginResult(
				longResponse.getStatus(),
				userStore.user?.getUserGuid(),
				userStore.user?.getProfileName(),
				longResponse.getFlowState()
			)
		} else {
			UserAgent.LoginResult(longResponse.getStatus(), null, null, longResponse.getFlowState())
		}
	}

	override suspend fun logoutUser(): Status = performClientLogout(UserAgent.LogoutReason.UserInitiated)

	/**
	 * The token is stored only when it is non-empty and a profile is current; otherwise the call
	 * does nothing.
	 */
	override fun onGamerAccessTokenRenewed(gamerAccessToken: String?) {
		if (StringUtils.isNotEmpty(gamerAccessToken)) {
			val currentProfile = getCurrentProfile()
			if (currentProfile != null) {
				Log.i(TAG, "onGamerAccessTokenRenewed updating gamerAccessToken")
				currentProfile.setGamerAccessToken(gamerAccessToken)
				userStore.updateProfile(currentProfile)
			}
		}
	}

	/**
	 * Returns true at most once after setUserMetricsEnabled(true): the first call resets the flag,
	 * so a second call returns false.
	 */
	override fun oneTimeDeleteUserData(): Boolean {
		val cur = userMetricsEnabled
		if (cur) {
			userMetricsEnabled = false
		}
		return cur
	}

	fun setUserMetricsEnabled(value: Boolean) {
		userMetricsEnabled = value
	}

	/**
	 * Returns false without reading the store when shared logout is disabled. Otherwise it
	 * suspends until the store read calls back.
	 */
	override suspend fun performSharedLogoutCheck(accountGuid: String): Boolean {
		if (isSharedLogoutDisabled()) {
			Log.i(TAG, "performSharedLogoutCheck:: disabled")
			return false
		}
		return suspendCoroutine { continuation ->
			super.getAgentRegistry().getNgpStoreApi().readLogoutStore(object : NgpStoreApi.ReadCallback<NgpStoreApi.LogoutStoreBlob> {
				// Only a blob written by a different package counts as a valid response.
				override fun isResponseValid(ngpStoreBlob: NgpStoreApi.LogoutStoreBlob?): Boolean {
					return ngpStoreBlob != null &&
						this@UserAgentImpl.getContext().packageName != ngpStoreBlob.getWriter()
				}

				override fun onNgpStoreReadDone(ngpStoreBlob: NgpStoreApi.LogoutStoreBlob?) {
					// Whether to log out is decided by UserAgentUtils from the blob and the
					// account guid; any negative answer is logged as a null store.
					val shouldLogout = if (UserAgentUtils.shouldPerformSharedLogout(this@UserAgentImpl.getContext(), ngpStoreBlob, accountGuid)) {
						true
					} else {
						Log.i(TAG, this@UserAgentImpl.getContext().packageName + " onNgpStoreReadDone logoutStore is null")
						false
					}
					continuation.resume(shouldLogout)
				}
			})
		}
	}

	/**
	 * Unlike performClientLogout, this path does not suspend or take the mutex. The SSO token is
	 * deleted before the gate, and the teardown runs without waiting for the backend.
	 */
	override fun requestMslLogout() {
		ssoTokenManager.deleteSsoToken("requestMslLogout")
		Log.d(TAG, "performMslLogout")
		if (shouldLogoutWithStatus().shouldLogout) {
			return
		}
		val logoutReason = UserAgent.LogoutReason.MSL
		SessionDiagnostics.reportLogout(logoutReason.getLogValue())
		val mslLogout = getMSLUserCredentialRegistry().getUserId()
		val serviceEvent = userStore.credentialRegistry
		LogoutUserCredentialRegistry(mslLogout, null, serviceEvent)
		// The backend logout is launched and not awaited; its result is ignored.
		launch {
			LogoutRequest(getGraphQLClient()).logout()
		}
		Log.d(TAG, "Logout is required by backend, not waiting for logout response")
		doLogout(logoutReason)
	}

	/**
	 * End of trial means the trial has ended for a signed-in non-member. In that case a flag is
	 * stored and the auth UI is opened instead of logging out, and OK is returned.
	 */
	override suspend fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason): Status {
		val nonMember = isNonMember()
		val sdkConfigAgent = super.getAgentRegistry().getAgent(SdkConfigAgent::class.java)!!
		val trialEnded = sdkConfigAgent.getGameTrialStatus() == NGP_GameTrialStatus.ENDED
		val signedIn = getUserState() == UserAgent.UserState.SignedIn
		val isEndOfTrialLogout = trialEnded && nonMember && signedIn
		Log.d(TAG, "isEndOfTrailLogout : $isEndOfTrialLogout, isTrailUser:")
		if (isEndOfTrialLogout) {
			PreferenceUtils.putBoolean(getContext(), "nf_user_end_of_trial", true)
			SdkAuthActivity.startSdkAuthActivity(
				getContext(),
				NetflixActivitySessionKeyGenerator.generate("endOfTrialUi")
			)
			return CommonStatus.OK
		}
		return performClientLogout(logoutReason)
	}

	/**
	 * A disabled shared logout reports OK without touching any state.
	 */
	override suspend fun requestSharedLogout(): Status {
		if (isSharedLogoutDisabled()) {
			Log.i(TAG, "requestSharedLogout disabled")
			return CommonStatus.OK
		}
		return performClientLogout(UserAgent.LogoutReason.SharedLogout)
	}

	/** Whether MSL holds a user id token for the user whose credentials are current. */
	fun hasUserIdToken(): Boolean = mslStore.value.isUserKnown(userStore.credentialRegistry.getUserId())

	/** Makes [newProfileId] the current profile, after a profile switch from [oldProfileId]. */
	fun storeProfileSwitch(newProfileId: String, oldProfileId: String?) {
		// The credential registry's user id is switched before the profile is populated for it.
		userStore.credentialRegistry.setUserId(newProfileId)
		userStore.populateProfile(newProfileId, ProfileActivationSource.switchProfile)
	}

	/** Keeps [profile], the profile [profileId] as the switch updated it. */
	fun updateUserProfile(profileId: String, profile: UserProfile) {
		userStore.updateProfile(profile)
	}

	override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
		return userStore.credentialRegistry
	}

	/**
	 * Forwards the initializer's result to the base agent's completion handling.
	 */
	override fun onInitialized(status: Status) {
		Log.d(TAG, "Initialization was success: " + status.isSuccess())
		initCompleted(status)
	}

	/**
	 * Does nothing when no profile is current.
	 */
	override fun setPreferredLanguage(language: String) {
		userStore.profile?.setGamePreferredLanguage(language)
	}

	/** Why the profile gate would show for the current user. */
	val profileGateInfo: ProfileGateInfo
		get() = ProfileGateInfo(userStore.restraintAction)

	/**
	 * Returns false only when the profile is ready and the config neither forces the gate nor asks
	 * for the menu. For example, a profile still needing a handle always gets true.
	 */
	override fun shouldShowProfileGateOrMenu(): Boolean {
		if (isProfileReadyToUse()) {
			if (!handleState.shouldAlwaysShowProfileGate() && !handleState.shouldShowProfileMenu()) {
				return false
			}
		}
		return true
	}

	/**
	 * Delegates to a ProfileSelector built with the MSL and logging agents.
	 */
	override suspend fun selectProfile(
		guid: String?,
		deviceLocationData: String?
	): UserAgent.SelectProfileResult {
		Log.d(TAG, "selectProfile $guid")

		val logger = ProfileSelector.create(
			this,
			mslStore.value, metricsCollector.value
		)
		return logger.select(guid, deviceLocationData)
	}

	/**
	 * Logs the transfer start, runs the claim, and only on returned data records the opt-in,
	 * completes the transfer and notifies the listeners; the result is returned either way.
	 */
	override suspend fun claimGuestAccount(
		mailingAddress: String,
		optedInForCommunications: Boolean
	): NetflixResult<String> {
		val transferType = PlayerTransferLogger
			.transferType(optedInForCommunications)
		PlayerTransferLogger.logTransfer(transferType)

		// Remember whether the profile was ready to use before the claim
		val readWrite = isProfileReadyToUse()

		val result = ClaimGuestAccountRequest(
			getContext(),
			getGraphQLClient(),
			mailingAddress,
			transferType
		).execute()

		if (result.data != null) {
			userStore.setOptedInForCommunications(optedInForCommunications)
			// The claimed guest's transfer is done: it is not offered again.
			userStore.completeTransfer(true)

			// notify the logger of account transfer
			val identifier = getGuestAccountData()?.getGuestAccountId() ?: ""
			// Missing ids are logged as empty strings.
			val playerId = userStore.profile?.getUcid() ?: ""
			PlayerTransferLogger.logTransferEnd(identifier, playerId, transferType, CommonStatus.OK)

			// onPlayerTransfer runs on the caller's context. onCurrentProfileReadyToUse below is
			// switched to Dispatchers.Main.
			for (listener in userStatusListeners) {
				listener.onPlayerTransfer()
			}

			// notify listener if ready to use state has changed
			if (!readWrite && isProfileReadyToUse()) {
				withContext(Dispatchers.Main) {
					for (listener in userStatusListeners) {
						listener.onCurrentProfileReadyToUse()
					}
				}
			}
		}
		return result
	}

	/**
	 * Everything runs on IO, with the listener callbacks hopped to Main. Profiles are refreshed
	 * after the request whatever its status, so readiness is re-read from fresh data.
	 */
	override suspend fun setHandle(proposedHandle: String): SetHandleRequest.Result {
		return withContext(Dispatchers.IO) {
			val readWrite = isProfileReadyToUse()
			val request = SetHandleRequest(this@UserAgentImpl, proposedHandle)
			val result = request.setHandle()
			refreshProfiles()
			// Only a successful result updates the stored handle, and only for user types that
			// support handles, before the listeners are notified.
			if (result.status == SetHandleStatus.Ok) {
				if (UserType.supportsHandle(getUserType())) {
					userStore.updateHandle(result.handle?.fullHandle)
				}
				withContext(Dispatchers.Main) {
					notifyHandleChanged(this@UserAgentImpl, result)
				}
			}
			// Compares against the snapshot taken before the request, so it fires only when this
			// call made the profile ready.
			if (!readWrite && isProfileReadyToUse()) {
				withContext(Dispatchers.Main) {
					notifyCurrentProfileReady(this@UserAgentImpl)
				}
			}
			result
		}
	}

	/**
	 * Returns at once; the confirm step runs in the agent's coroutine scope and reports through
	 * the callback.
	 */
	override fun signupAccountConfirm(
		flowId: String,
		fields: NGPSignupAccountConfirmInputFields,
		callback: UserAgent.NgpSignupStepCallback
	) {
		val accountConfirmHandler = SignupAccountConfirmHandler(this, mslStore.value, getClLogger())
		launch {
			accountConfirmHandler.signupAccountConfirm(flowId, fields, callback)
		}
	}

	/**
	 * Stamps the logout-serviced time and clears the logout gate, as the other account-creating
	 * entry points do.
	 */
	override fun signupCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
		val context = getContext()
		PreferenceUtils.putLong(context, "pref_ngp_logout_serviced_time", TimeProvider.DEFAULT.currentTimeMillis())
		PreferenceUtils.commit(context)
		logoutInProgress.set(false)
		GuestAccountCreator(this, mslStore.value, getClLogger(), metricsCollector.value)
			.create(callback)
	}

	override fun signupGuest2RegisteredGuest(
		flowId: String,
		fields: NGPSignupRegistrationInputFields,
		callback: UserAgent.NgpSignupStepCallback
	) {
		// Same prelude as guest creation: the logout timestamp is stamped and the gate reopened
		// before registering.
		val context = getContext()
		PreferenceUtils.putLong(context, "pref_ngp_logout_serviced_time", TimeProvider.DEFAULT.currentTimeMillis())
		PreferenceUtils.commit(context)
		logoutInProgress.set(false)
		// The guest's cached configs are not the registered guest's: they are fetched again.
		userAgentMetrics?.clear()
		GuestRegistrationHandler(this, mslStore.value, getClLogger())
			.register(flowId, fields, callback)
	}

	/**
	 * Does not touch the logout timestamp or gate; it only sends the back-navigation request.
	 */
	override fun signupNavigateBack(flowId: String, mode: String, callback: UserAgent.NgpSignupStepCallback) {
		SignupNavigateBackRequest(getContext(), getGraphQLClient(), flowId, mode, callback)
			.collectMetrics()
	}

	/**
	 * Stamps the logout time and clears the gate before fetching the member upgrade step with the
	 * current app language.
	 */
	override fun signupRegisteredGuest2Member(callback: UserAgent.NgpSignupStepCallback) {
		val context = getContext()
		PreferenceUtils.putLong(context, "pref_ngp_logout_serviced_time", TimeProvider.DEFAULT.currentTimeMillis())
		PreferenceUtils.commit(context)
		logoutInProgress.set(false)
		SignupRegisteredGuestToMemberRequest(getContext(), getGraphQLClient(), getCurrentAppLanguage(), callback)
			.fetch()
	}

	override fun signupRegistrationSubmit(
		flowId: String,
		fields: NGPSignupRegistrationInputFields,
		callback: UserAgent.NgpSignupStepCallback
	) {
		// Same prelude as the other signup steps before submitting the registration.
		val context = getContext()
		PreferenceUtils.putLong(context, "pref_ngp_logout_serviced_time", TimeProvider.DEFAULT.currentTimeMillis())
		PreferenceUtils.commit(context)
		logoutInProgress.set(false)
		RegistrationSubmitHandler(this, mslStore.value, getClLogger())
			.submit(flowId, fields, callback)
	}

	/**
	 * Does not reset the logout gate, unlike the other signup steps.
	 */
	override fun signupReturningAccountContinue(flowId: String, callback: UserAgent.NgpSignupStepCallback) {
		ReturningAccountHandler(this, mslStore.value, getClLogger()).proceed(flowId, callback)
	}

	/**
	 * Disabled SSO maps to the login screen with an OK status, before any store access.
	 */
	override suspend fun startSsoFlow(): PlayerAccessResult {
		val context = getContext()
		PreferenceUtils.putLong(context, "pref_ngp_logout_serviced_time", TimeProvider.DEFAULT.currentTimeMillis())
		PreferenceUtils.commit(context)
		logoutInProgress.set(false)
		val sdkConfig = super.getAgentRegistry().getAgent(SdkConfigAgent::class.java)!!
		if (sdkConfig.isSsoDisabled()) {
			Log.i(TAG, "startSsoFlow sso flow disabled.")
			return PlayerAccessResult(
				PlayerAccessAction.SHOW_LOGIN_SCREEN,
				CommonStatus.OK,
				"SSO disabled"
			)
		}

		val loginStore = super.getAgentRegistry().getNgpStoreApi()
		val ssoLoginHandler = SsoLoginHandler(this@UserAgentImpl, mslStore.value, loginStore, getClLogger())
		val res = ssoLoginHandler.login()

		Log.d(TAG, "onSsoLoginComplete $res")
		// Success notifies the listeners and opens the profile gate. A missing, failed or invalid
		// SSO token maps to the login screen with OK and the code's name as the reason, for
		// example SIGNIN_NO_SSO_TOKEN. Any other failure maps to SHOW_ERROR carrying the failing
		// status.
		return if (res.isSuccess()) {
			UserStatusNotifier.notifyLogin(mainHandler, userStatusListeners)
			PlayerAccessResult(
				PlayerAccessAction.SHOW_PROFILE_GATE,
				CommonStatus.OK,
				profileGateReason = ProfileGateReason.ssoTokenSignIn
			)
		} else if (res.getStatusCode() == StatusCode.SIGNIN_NO_SSO_TOKEN ||
			res.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_FAILURE ||
			res.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_INVALID
		) {
			PlayerAccessResult(
				PlayerAccessAction.SHOW_LOGIN_SCREEN,
				CommonStatus.OK,
				res.getStatusCode().name
			)
		} else {
			PlayerAccessResult(
				PlayerAccessAction.SHOW_ERROR,
				res,
				"SSO error"
			)
		}
	}
}
