/*
 * Drives a sign-up screen that shows a link the user can copy or open, and reports the user's
 * actions to its host. The copy-link UI model comes from the supplied data. When none is supplied,
 * it is loaded from the auth repository on the IO dispatcher, with the loading flag set until it
 * arrives. Separately, a loop started at construction fetches an auto-login token every five
 * minutes and publishes in copyUrl either a URL carrying that token or the bare base URL. Click
 * handlers and refreshProfile send one-shot events through a shared flow, and link settings from
 * the SDK config decide whether a link may be opened.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.util.WebUrlBuilder
import com.netflix.nfgsdk.internal.autologin.request.AutoLoginTokenRequest
import com.netflix.nfgsdk.internal.autologin.AutoLoginStatus
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope.ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpCopyUrlViewModel(
    app: Application,
    private val authRepository: AuthRepository,
    private val userAgent: UserAgent?,
    private val sdkConfig: SdkConfigAgent?,
    copyLink: CopyLinkData?
) : AndroidViewModel(app) {
    /** What the screen asks its host to do. */
    sealed interface Event {
        data object SignOutClick : Event
        data object DoItLaterClick : Event
        data class OpenLink(val url: String) : Event
        data object MemberRegistered : Event
    }

    /**
     * Starts from the supplied data; when that is null, init overwrites this value once the
     * repository call returns.
     */
    private val _uiModel = MutableStateFlow(copyLink.toUiModel())
    internal val uiModel: StateFlow<CopyLinkUiModel> = _uiModel.asStateFlow()

    private val _loading = MutableStateFlow(false)
    internal val loadingUiModel: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Stays null until the first fetchToken completes, and while it is null onLinkClicked emits
     * nothing.
     */
    internal val _copyUrl = MutableStateFlow<String?>(null)
    val copyUrl: StateFlow<String?> = _copyUrl.asStateFlow()

    /**
     * Without replay, an event reaches only the collectors active when it is emitted, and a new
     * collector does not receive it again. The extra buffer lets tryEmit succeed without suspending.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    internal val events: SharedFlow<Event> = _events.asSharedFlow()


    init {
        // If the data is not provided, load it from the repository.
        if (copyLink == null) {
            _loading.update { true }
            viewModelScope.launch(Dispatchers.IO) {
                val model = authRepository.signupRegisteredGuest2Member()
                    .flowState?.mode?.modeFields?.onNGPSignupCopyLinkMode
                    .toData()
                    .toUiModel()
                // Both results are written on the Main dispatcher, so the UI model and the loading
                // flag change on the main thread after the IO-bound repository call.
                withContext(Dispatchers.Main) {
                    _uiModel.value = model
                    _loading.update { false }
                }
            }
        }

        // Periodically refresh the auto login token while the scope is active
        viewModelScope.launch {
            // Runs in viewModelScope, so it ends when the view model is cleared; the first fetch
            // happens immediately, then one every 300000 ms.
            while (isActive) {
                fetchToken()
                Log.d(TAG, "Refreshed token")
                delay(tokenRefreshDelay)
            }
        }
    }

    private fun computeUrl(token: String): String = WebUrlBuilder.buildUrl(
        url = WebUrlBuilder.getBaseUrl(getApplication()),
        token = token,
        encode = false
    )

    private suspend fun createAutoLoginToken(agent: UserAgent?): AutoLoginTokenRequest.Result {
        // A null agent yields status Unknown with a null token, which fetchToken treats as a
        // failure and answers with the base URL.
        return agent?.let {
            AutoLoginTokenRequest(it, ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK).execute()
        } ?: AutoLoginTokenRequest.Result(AutoLoginStatus.Unknown, null)
    }

    private suspend fun fetchToken() =
        withContext(Dispatchers.IO) {
            // The agent used for the token comes from the platform provider, not from the
            // userAgent passed to the constructor.
            val agent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            val tokenModel = createAutoLoginToken(agent)
            withContext(Dispatchers.Main) {
                _copyUrl.update {
                    // Fallback to the base URL, which leaves the user unauthenticated
                    if (tokenModel.status != AutoLoginStatus.Ok
                        || tokenModel.token  == null
                        || tokenModel.token!!.isBlank()) {
                        Log.d(TAG, "Failed to create auto login token: ${tokenModel.status} using fallback.")
                        WebUrlBuilder.getBaseUrl(getApplication())
                    } else {
                        // Normal value
                        computeUrl(tokenModel.token!!)
                    }
                }
            }
        }

    /**
     * True in COPY mode and also in WEBVIEW mode, because it includes canFollowLinks; false
     * whenever sdkConfig is null.
     */
    val canCopyUrl: Boolean
        get() = sdkConfig?.getSignupLinkMode() == Device.COPY || canFollowLinks

    val canFollowLinks: Boolean
        get() = sdkConfig?.getSignupLinkMode() == Device.WEBVIEW

    val isFreeTrial: Boolean
        get() = sdkConfig?.getGameTrialStatus() == NGP_GameTrialStatus.ACTIVE

    val isMember: Boolean
        get() = UserType.isMember(userAgent?.userType)

    fun onSignOutClick() {
        _events.tryEmit(Event.SignOutClick)
    }

    fun onDoItLaterClick() {
        _events.tryEmit(Event.DoItLaterClick)
    }

    fun onLinkClicked() {
        // Emits only in WEBVIEW link mode and only after a URL has been published.
        if (canFollowLinks) {
            copyUrl.value?.let {
                _events.tryEmit(Event.OpenLink(it))
            }
        }
    }

    // Emits MemberRegistered once the refreshed profile belongs to a member
    suspend fun refreshProfile() {
        val refreshProfileDataEligible = withContext(Dispatchers.IO) {
            // Each safe call turns a missing agent, result, member or status into null, and that
            // null is then passed to UserType.isMember.
            userAgent?.refreshProfiles(overwrite = false)?.data
                ?.member
                ?.membershipStatus?.let { UserType.fromMembershipStatus(it) }
        }
        if (!UserType.isMember(refreshProfileDataEligible)) {
            return
        }

        withContext(Dispatchers.Main) {
            // Uses the suspending emit, unlike the click handlers, whose tryEmit returns false and
            // drops the event when the single buffer slot is full.
            _events.emit(Event.MemberRegistered)
        }
    }

    private companion object {
        private const val TAG = "nf_copy_url"

        /** How long an auto-login token is used before a new one is fetched. */
        private const val tokenRefreshDelay = 5 * 60 * 1000L
    }
}
