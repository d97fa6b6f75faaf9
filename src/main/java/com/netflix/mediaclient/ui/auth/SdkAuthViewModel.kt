/*
 * Drives the SDK sign-in, sign-up and trial screens as a ViewModel that turns repository results
 * into one-shot navigation events and LiveData for the UI. Work launched in viewModelScope calls
 * AuthRepository on the IO dispatcher, then switches to the main dispatcher to update LiveData or
 * decide the next screen. Every screen change goes out through navigateEmit on the navigateTo
 * SharedFlow, and the same destination is usually written to SavedStateHandle under
 * KEY_STATE_AUTH_FLOW. populateAuthFlowStatus reads that key to tell a fresh start from a restored
 * one. The latest server SignupFlowState is kept as JSON under KEY_STATE_FLOW_STATE, and the
 * getters that read flow key, copy-link and account modes decode it from there. AuthFlow and one
 * Event subtype hand-write their Parcelable code so they can be stored in saved state or parcels.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserLocaleRepository
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.SdkAuthActivity.Companion.UpsellSourceType
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.sign_up.CopyLinkData
import com.netflix.mediaclient.ui.sign_up.toData
import com.netflix.mediaclient.util.CoroutineErrorHandler
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.GsonUtils
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dispatchers are constructor parameters with IO and Main defaults, so a caller can pass other
 * dispatchers. Each coroutine combines its dispatcher with CoroutineErrorHandler.create() as an
 * extra context element.
 */
class SdkAuthViewModel(
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {
    /**
     * Back behaviour baked into every LOGIN destination this class builds. It starts at NONE and
     * is changed only by handleLoginFromWelcomeGuest and the upsell branches of
     * populateAuthFlowStatus. It is never reset, so later LOGIN destinations reuse the last value.
     */
    private var loginBackPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
    /**
     * Back behaviour baked into every REGISTER destination, including the ones used as error
     * destinations. It becomes BACK_TO_FINISH only when populateAuthFlowStatus takes the
     * upsell-register branch.
     */
    private var registerBackPressFlow = RegisterBackPressFlow.BACK_TO_LOGIN

    /**
     * Resolved on first access and then cached. It is null when the platform property or its agent
     * registry is null. If a registry exists but has no UserAgent, requireNotNull throws instead
     * of returning null.
     */
    private val userAgent: UserAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.let {
            requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent
        }
    }
    /**
     * Same lookup pattern as userAgent. Its value feeds the lazy registration, OAuth2 and
     * guest-mode flags below.
     */
    private val sdkConfigAgent: SdkConfigAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.let {
            requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
        }
    }
    /**
     * Only used to read the ESN below. It follows the same null-or-throw rules as the other agent
     * lookups.
     */
    private val deviceAuthAgent: DeviceAuthAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.let {
            requireNotNull(it.getAgent(DeviceAuthAgent::class.java)) as DeviceAuthAgent
        }
    }
    /**
     * Used only to turn SignupFlowState to and from the JSON string kept in SavedStateHandle.
     */
    private val gson: Gson = GsonUtils.createGson()

    /**
     * Built with the default MutableSharedFlow settings: no replay and no extra buffer. An emit
     * while nothing is collecting completes at once and the event is dropped. The SavedStateHandle
     * entries written next to most emits are what survives.
     */
    private val navigateEvents = MutableSharedFlow<Event>()
    /**
     * Filled only by handleResponse, which leaves kids profiles out.
     */
    private val _profiles = MutableLiveData<List<UserProfile>>()
    /**
     * Set only when fetchLoginConfig gets a Success result. On failure it keeps its previous
     * value, or stays unset.
     */
    private val _countries = MutableLiveData<List<NgpLoginConfigurationQuery.Country>>()
    /**
     * Holds whatever handleCountryCodeSelected last posted. It has no value until that is called.
     */
    private val _currentCountryCode = MutableLiveData<PhoneCode>()
    /**
     * Set only on a successful registration-config fetch.
     */
    private val _registrationConfig = MutableLiveData<NgpRegistrationConfigurationMutation.Data>()

    val navigateTo: SharedFlow<Event>
        get() = navigateEvents
    val profiles: LiveData<List<UserProfile>>
        get() = _profiles
    val countries: LiveData<List<NgpLoginConfigurationQuery.Country>>
        get() = _countries
    val currentCountryCode: LiveData<PhoneCode>
        get() = _currentCountryCode
    val registrationConfig: LiveData<NgpRegistrationConfigurationMutation.Data>
        get() = _registrationConfig

    /**
     * Evaluated once, on first read, and cached. A later change in the agent's trial status is not
     * seen. It is false when the agent is missing or the status is anything other than ACTIVE.
     */
    val enableRegistration: Boolean by lazy {
        sdkConfigAgent?.gameTrialStatus == NGP_GameTrialStatus.ACTIVE
    }
    /**
     * Null whenever the agent or its ESN provider is missing. Like the other lazy values, it is
     * read only once.
     */
    val esn: String? by lazy { deviceAuthAgent?.esnProvider?.esn }

    val enableRegistrationInLoginFlow: Boolean = true

    /**
     * Both flags are cached on first read and fall back to false when no SdkConfigAgent is
     * available.
     */
    val isOAuth2LoginEnabled: Boolean by lazy { sdkConfigAgent?.isOAuth2LoginEnabled ?: false }

    val isGuestModeEnabled: Boolean by lazy { sdkConfigAgent?.isGuestModeEnabled ?: false }

    /**
     * Set to true when login, register or a confirm call starts. It is set back to false at the
     * end of handleLoginResponse and handleRegisterStatus.
     */
    private var processing = AtomicBoolean(false)

    /**
     * Both config fetches start as soon as the ViewModel is built. Their results arrive later
     * through the countries and registrationConfig LiveData.
     */
    init {
        fetchLoginConfig()
        fetchRegistrationConfig()

        // The flow is collected for the ViewModel's whole life. distinctUntilChanged skips
        // repeated values, so the same logged-in status twice does not trigger a second profile
        // fetch. flowOn(Dispatchers.Main) moves only the upstream work to Main; fetchProfilesList
        // itself runs in the collector on ioDispatcher.
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            // Reload the profiles whenever the logged-in status changes
            authRepository.loggedInsStatusFlow()
                .flowOn(Dispatchers.Main)
                .distinctUntilChanged()
                .collect { fetchProfilesList() }
        }
    }

    /**
     * The completion callback always runs on mainDispatcher, for every result type. Only a Success
     * result also updates registrationConfig, which happens before the callback so the callback
     * can already read the new value. The default callback does nothing, which is how init calls
     * this method.
     */
    internal fun fetchRegistrationConfig(fetchRegistrationConfigCompletion: (result: AuthRepository.FetchRegistrationConfigResult) -> Unit = {}) {
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            val result = authRepository.fetchRegistrationConfig()
            withContext(mainDispatcher) {
                if (result is AuthRepository.FetchRegistrationConfigResult.Success) {
                    _registrationConfig.value = result.data
                }
                fetchRegistrationConfigCompletion(result)
            }
        }
    }

    /**
     * Decodes the SignupFlowState stored by the login and register handlers. It returns null when
     * nothing has been stored yet. A stored null flow state goes through Gson as the JSON text
     * null and also comes back as null.
     */
    private fun savedSignupFlowState(): SignupFlowState? {
        val stateString = savedStateHandle.get<String>(KEY_STATE_FLOW_STATE)
        return if (stateString != null) {
            gson.fromJson(stateString, SignupFlowState::class.java)
        } else {
            null
        }
    }

    /**
     * Emitting inside a new coroutine on mainDispatcher lets callers on any thread send events
     * without suspending. Because each call is its own launch, callers cannot rely on the order in
     * which two back-to-back emits arrive.
     */
    private fun navigateEmit(event: Event) {
        viewModelScope.launch(mainDispatcher + CoroutineErrorHandler.create()) {
            navigateEvents.emit(event)
        }
    }


    /**
     * Public so the UI can retry. Non-success results are ignored, leaving countries unchanged.
     */
    fun fetchLoginConfig() {
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            val result = authRepository.fetchLoginConfig()

            withContext(mainDispatcher) {
                if (result is AuthRepository.FetchLoginConfigResult.Success) {
                    _countries.value = result.countries
                }
            }
        }
    }

    /**
     * Returns null when no flow state has been saved, for example before any login or register
     * response.
     */
    fun getFlowKey(): String? {
        val flowState: SignupFlowState? = savedSignupFlowState()
        return flowState?.flowKey
    }

    /**
     * The nullable copy-link mode goes straight to toData(), so what comes back when no copy-link
     * mode is present depends on that extension.
     */
    fun getCopyLinkData(): CopyLinkData? {
        val flowState: SignupFlowState? = savedSignupFlowState()
        val returningAccount =
            flowState?.mode?.modeFields?.onNGPSignupCopyLinkMode
        return returningAccount.toData()
    }

    /**
     * Non-null only when the last saved server response was in returning-account mode.
     */
    fun getReturningAccount(): ModeFields.OnNGPSignupReturningAccountMode? {
        val flowState: SignupFlowState? = savedSignupFlowState()
        return flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode
    }

    /**
     * Non-null only when the last saved server response was in account-confirm mode.
     */
    fun getOrderConfirm(): ModeFields.OnNGPSignupAccountConfirmMode? {
        val flowState: SignupFlowState? = savedSignupFlowState()
        return flowState?.mode?.modeFields?.onNGPSignupAccountConfirmMode
    }

    fun shouldShowAccountTransfer(): Boolean = authRepository.shouldShowAccountTransfer()

    /**
     * Called from the logged-in status collector in init as well as directly by the UI. The
     * repository call runs on IO, and the result is handled on main.
     */
    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            val result = authRepository.getProfilesList()

            withContext(mainDispatcher) {
                handleResponse(result.status, result.profiles)
            }
        }
    }

    /**
     * A Failure status, checked with equals, sends an error whose destination is the profile gate
     * and leaves profiles unchanged. For any other status, profiles is replaced with the non-kids
     * entries. For example, three profiles with one kids profile post a list of two.
     */
    private fun handleResponse(status: Status, profiles: List<UserProfile>) {
        if (StatusConstants.Failure == status) {
            navigateEmit(Event.ShowError(status = status, destination = AuthFlow.PROFILES_GATE))
            return
        }
        // Kids profiles are not offered here
        _profiles.postValue(profiles.filter { !it.isKidsProfile() })
    }

    /**
     * The result is read straight from the repository singleton for the given context; no state
     * from this ViewModel is involved.
     */
    fun getCurrentAppLocale(context: Context): UserLocale =  UserLocaleRepository.getInstance(context).currentAppLocale

    /**
     * The flowKey normally comes from getFlowKey. The server's next mode decides the screen
     * through handleRegisterStatus, which here runs on ioDispatcher with no switch to main first.
     */
    fun handleConfirmAccountFound(flowKey: String) {
        processing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            val result: StatusWithFlowState =
                authRepository.signupReturningAccountContinue(flowKey)

            handleRegisterStatus(
                statusResult = result.status,
                signupFlowState = result.flowState
            )
        }
    }

    /**
     * Submits the confirm-trial form. Routing then follows the same mode rules as any register
     * response.
     */
    fun handleConfirmTrial(flowKey: String, inputFields: NGPSignupAccountConfirmInputFields) {
        processing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            val result: StatusWithFlowState =
                authRepository.signupAccountConfirm(flowKey, inputFields)

            handleRegisterStatus(
                statusResult = result.status,
                signupFlowState = result.flowState
            )
        }
    }

    /**
     * Picks where to go after the copy-link screen is closed, based on the current user state. It
     * returns true when it has emitted a destination. It returns false only for SignedIn, leaving
     * the caller to decide. A missing UserAgent, which gives null here, is treated like
     * NotSignedIn and goes to the welcome screen.
     */
    fun handleCopyUrlDismiss(): Boolean {
        val userState = userAgent?.getUserState()
        return when (userState) {
            UserAgent.UserState.SignedInForceSelectProfile -> {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.PROFILES_GATE))
                true
            }

            UserAgent.UserState.NotSignedIn -> {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.WELCOME))
                true
            }

            UserAgent.UserState.SignedInAwaitFinishSignup -> {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.PROFILES_GATE))
                true
            }

            UserAgent.UserState.SignedInAwaitTos -> {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.CONFIRM_TRIAL))
                true
            }

            UserAgent.UserState.SignedIn -> {
                false
            }

            null -> {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.WELCOME))
                true
            }
        }
    }

    /**
     * postValue is used, so this may be called from any thread. The LiveData update happens on the
     * main thread later.
     */
    fun handleCountryCodeSelected(phoneCode: PhoneCode) {
        _currentCountryCode.postValue(phoneCode)
    }

    /**
     * The LOGIN destination is built twice with the same fields rather than shared. LOGIN is not a
     * data class, so the two instances are not equal to each other.
     */
    fun handleLogin(upsellSourceType: UpsellSourceType? = null) {
        navigateEmit(
            Event.NavigateTo(
                destination = AuthFlow.LOGIN(
                    loginBackPressFlow,
                    upsellSourceType
                )
            )
        )
        savedStateHandle[KEY_STATE_AUTH_FLOW] =
            AuthFlow.LOGIN(loginBackPressFlow, upsellSourceType)
    }

    /**
     * NONE and BACK_TO_DISMISS emit nothing and leave the saved flow untouched, so the caller must
     * handle those backs itself. BACK_TO_FINISH clears the saved auth flow, so a later
     * populateAuthFlowStatus treats the next start as fresh.
     */
    fun handleLoginBack(loginBackPressFlow: LoginBackPressFlow) {
        when(loginBackPressFlow) {
            LoginBackPressFlow.NONE -> { }
            LoginBackPressFlow.BACK_TO_DISMISS -> { }
            LoginBackPressFlow.BACK_TO_WELCOME_GUEST -> {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.WELCOME))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WELCOME
            }

            LoginBackPressFlow.BACK_TO_FINISH -> {
                navigateEmit(Event.FinishWithSuccess)
                savedStateHandle[KEY_STATE_AUTH_FLOW] = null
            }
        }
    }

    /**
     * The BACK_TO_WELCOME_GUEST value stays in the field after this call. Any later LOGIN
     * destination built by this class also goes back to welcome.
     */
    fun handleLoginFromWelcomeGuest() {
        loginBackPressFlow = LoginBackPressFlow.BACK_TO_WELCOME_GUEST

        navigateEmit(Event.NavigateTo(destination = AuthFlow.LOGIN(loginBackPressFlow)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
    }

    /**
     * The flow state is saved first, whatever the outcome, so the getters above see this response.
     * The checks then run in this order. A failed status with a returning-account mode goes to
     * ACCOUNT_FOUND and returns early. A success with a server error shows that error over the
     * register screen. A success without an error goes to ACCOUNT_FOUND or to the profile gate.
     * Any other failure shows the status over the login screen.
     */
    fun handleLoginResponse(status: Status, flowState: SignupFlowState?) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)

        // Checked before the general failure branch, so a returning account wins over showing the
        // login error.
        if (!status.isSuccess) {
            // A failed login may still lead to a returning account
            val returningAccount = flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode
            if (returningAccount != null) {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.ACCOUNT_FOUND))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.ACCOUNT_FOUND
                return
            }
        }

        // When the status is successful but the server error is set, only the error dialog is
        // shown. No destination is saved in this case.
        if (status.isSuccess) {
            if (flowState?.error != null) {
                val titleError: String? = flowState.error.details?.title?.text?.value
                val messageError: String? = flowState.error.details?.message?.text?.value
                val errorCode: String? = flowState.error.details?.errorCode
                navigateEmit(
                    Event.ShowServerError(
                        title = titleError,
                        message = messageError,
                        errorCode = errorCode,
                        destination = AuthFlow.REGISTER(registerBackPressFlow)
                    )
                )
            } else {
                // With a successful status and no error, a returning-account mode means
                // ACCOUNT_FOUND. Anything else, including a null flow state, goes to the profile
                // gate.
                val returningAccount = flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode

                if (returningAccount != null) {
                    navigateEmit(Event.NavigateTo(destination = AuthFlow.ACCOUNT_FOUND))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.ACCOUNT_FOUND
                } else {
                    navigateEmit(Event.NavigateTo(destination = AuthFlow.PROFILES_GATE))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
                }
            }
        } else {
            // Runs only for a failed status with no returning account, since that case returned
            // early above.
            Log.d(TAG, "nf_login handleLoginResponse flowState: $flowState")
            navigateEmit(
                Event.ShowError(
                    status = status,
                    destination = AuthFlow.LOGIN(loginBackPressFlow)
                )
            )
        }

        // Not reached on the early return for a returning account.
        processing.set(false)
    }

    /**
     * Identical to handleTerms. The URL may be null, and it is passed on unchanged inside
     * WEB_BROWSER.
     */
    fun handlePrivacy(url: String?) {
        navigateEmit(Event.NavigateTo(destination = AuthFlow.WEB_BROWSER(url)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WEB_BROWSER(url)
    }

    /**
     * The parameter shadows the field of the same name. The when is matched on the argument, not
     * on the stored field. BACK_TO_LOGIN builds its LOGIN destination from the current
     * loginBackPressFlow field.
     */
    fun handleRegisterBack(registerBackPressFlow: RegisterBackPressFlow) {
        when(registerBackPressFlow) {
            RegisterBackPressFlow.BACK_TO_LOGIN -> {
                navigateEmit(
                    Event.NavigateTo(
                        destination = AuthFlow.LOGIN(loginBackPressFlow)
                    )
                )
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
            }

            RegisterBackPressFlow.BACK_TO_FINISH -> {
                navigateEmit(Event.FinishWithSuccess)
                savedStateHandle[KEY_STATE_AUTH_FLOW] = null
            }
        }
    }

    /**
     * The saved flow is cleared before logout starts. No navigation is emitted here. Any change in
     * logged-in status reaches the collector set up in init, which refetches profiles.
     */
    fun handleSignOut() {
        savedStateHandle[KEY_STATE_AUTH_FLOW] = null
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            authRepository.logout()
        }
    }

    /**
     * The sign-up destination carries the upsell source so the screen can report where it came
     * from.
     */
    fun handleSignUp(upsellSignUpSourceType: UpsellSourceType) {
        navigateEmit(Event.NavigateTo(destination = AuthFlow.SIGN_UP(upsellSignUpSourceType)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.SIGN_UP(upsellSignUpSourceType)
    }

    /**
     * Title and message come from the app's generic login-failure strings, not from the server.
     * The error code is the status code's toString(), or null when status is null. The destination
     * is NONE.
     */
    fun handleSignUpFailure(context: Context, status: StatusCode?) {
        navigateEmit(
            Event.ShowServerError(
                title = context.getString(R.string.error_login_failure_unknown_title),
                message = context.getString(R.string.error_login_failure_unknown_message),
                errorCode = status?.toString(),
                destination = AuthFlow.NONE
            )
        )
    }

    fun handleTerms(url: String?) {
        navigateEmit(Event.NavigateTo(destination = AuthFlow.WEB_BROWSER(url)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WEB_BROWSER(url)
    }

    /**
     * Uses the current registerBackPressFlow. An email passed in is carried in REGISTER so the
     * form can start pre-filled.
     */
    fun handleTrial(prepopulateEmail: String? = null) {
        val register = AuthFlow.REGISTER(registerBackPressFlow, prepopulateEmail)
        navigateEmit(Event.NavigateTo(destination = register))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = register
    }

    /**
     * The application context is passed to the repository rather than the given context. After
     * accepting, the user goes to login with the current back behaviour.
     */
    fun handleTrialOverContinue(context: Context) {
        authRepository.endOfTrialAccepted(context.applicationContext)
        navigateEmit(
            Event.NavigateTo(
                destination = AuthFlow.LOGIN(loginBackPressFlow)
            )
        )
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
    }

    /**
     * The callback is invoked on ioDispatcher, not on main. A caller that touches views must
     * switch threads itself.
     */
    fun isProfileReadyToUse(callback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            callback(authRepository.isProfileReadyToUse())
        }
    }

    /**
     * The repository result is split into status and flow state by destructuring. Both are handed
     * to handleLoginResponse on mainDispatcher.
     */
    fun login(loginParams: LoginParams) {
        processing.set(true)

        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            val loginResult: StatusWithFlowState = authRepository.login(loginParams)
            val (status, flowState) = loginResult

            withContext(mainDispatcher) {
                handleLoginResponse(
                    status,
                    flowState
                )
            }
        }
    }

    /**
     * Chooses the first screen of the auth flow from the launch flags. At most one flag should be
     * set. When more are set, a debug build throws and a release build only logs, then the checks
     * run in a fixed priority: profile gate, upsell sign-in, upsell sign-up, upsell register,
     * confirm trial. For example, goToProfileGate true plus a sign-in source counts 2, and a
     * release build goes to the profile gate.
     */
    fun populateAuthFlowStatus(
        context: Context,
        goToProfileGate: Boolean,
        upsellSignInSourceType: UpsellSourceType?,
        upsellSignUpSourceType: UpsellSourceType?,
        goToUpsellRegister: Boolean,
        goToConfirmTrial: Boolean) {
        Log.d(TAG, "populateAuthFlowStatus goToProfileGate: $goToProfileGate, " +
                "upsellSignInSourceType: $upsellSignInSourceType, " +
                "upsellSignUpSourceType: $upsellSignUpSourceType, " +
                "goToUpsellRegister: $goToUpsellRegister, " +
                "goToConfirmTrial: $goToConfirmTrial, " +
                "savedStateHandle: $savedStateHandle")

        // Each nullable source type counts as set when it is non-null. For example, true, null,
        // source, false, false counts 2.
        val conditionCount = listOf(
            goToProfileGate,
            upsellSignInSourceType != null,
            upsellSignUpSourceType != null,
            goToUpsellRegister,
            goToConfirmTrial
        ).count { it } // This counts the number of true values

        if (conditionCount > 1) {
            if (DebugUtils.isDebugBuild()) {
                throw IllegalArgumentException("Only one of the boolean flags should be true.")
            } else {
                Log.e(TAG, "Only one of the boolean flags should be true.")
            }
        }

        if (goToProfileGate) {
            navigateEmit(Event.NavigateTo(destination = AuthFlow.PROFILES_GATE))
            savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
            return
        }

        // Both upsell entries set the login back flow to BACK_TO_FINISH before navigating. The
        // LOGIN destination built by handleLogin then finishes the flow on back.
        if (upsellSignInSourceType != null) {
            loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
            handleLogin(upsellSourceType = upsellSignInSourceType)
            return
        }

        if (upsellSignUpSourceType != null) {
            loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
            handleSignUp(upsellSignUpSourceType)
            return
        }

        // Only this branch changes registerBackPressFlow. Back from this register screen therefore
        // ends the flow instead of returning to login.
        if (goToUpsellRegister) {
            registerBackPressFlow = RegisterBackPressFlow.BACK_TO_FINISH
            handleTrial()
            return
        }

        // When confirm trial is requested but the repository has no last flow state, nothing is
        // emitted. The welcome fallback below lives only in the else branch.
        if (goToConfirmTrial) {
            val signupFlowState = authRepository.fetchLastSignupFlowState()
            Log.d(TAG, "goToConfirmTrial is true, flowState: $signupFlowState")

            if (signupFlowState != null) {
                val loginStatus = StatusConstants.Ok
                // A synthetic Ok status is paired with the stored flow state, so
                // handleRegisterStatus routes purely on the state's mode.
                handleRegisterStatus(statusResult = loginStatus, signupFlowState = signupFlowState)
                return
            }
        } else {
            // A saved auth flow means this is a restore, for example after the process was
            // recreated. In that case nothing is emitted here and the UI keeps the saved
            // destination.
            val prevState = savedStateHandle.get<AuthFlow>(KEY_STATE_AUTH_FLOW)
            if (prevState == null) {
                // On a fresh start, an unfinished signup on the server side resumes first. Only
                // when none exists does the end-of-trial check choose between END_TRIAL and
                // WELCOME.
                val signupFlowState: SignupFlowState? = authRepository.fetchLastSignupFlowState()
                if (signupFlowState != null) {
                    val loginStatus = StatusConstants.Ok
                    handleRegisterStatus(statusResult = loginStatus, signupFlowState = signupFlowState)
                    return
                }

                val flowToEmit =
                    if (authRepository.isEndOfTrial(context)) AuthFlow.END_TRIAL else AuthFlow.WELCOME
                navigateEmit(Event.NavigateTo(destination = flowToEmit))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = flowToEmit
            }
        }
    }

    /**
     * Unlike fetchProfilesList, this asks the repository to refresh profiles. Success ends the
     * whole auth flow, as handled below.
     */
    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            val result = authRepository.refreshProfiles()

            withContext(mainDispatcher) {
                handleRefreshProfilesResponse(result)
            }
        }
    }

    /**
     * A successful refresh emits FinishWithSuccess. Failure shows the status with the profile gate
     * as destination.
     */
    private fun handleRefreshProfilesResponse(result: Status) {
        if (result.isSuccess) {
            navigateEmit(Event.FinishWithSuccess)
        } else {
            navigateEmit(
                Event.ShowError(
                    status = result,
                    destination = AuthFlow.PROFILES_GATE
                )
            )
        }
    }

    /**
     * Chooses the submit call by the current user type. A logged-out user, where the UserAgent or
     * its type is null, submits a normal registration. A guest is upgraded with the
     * guest-to-registered-guest call. A member or registered guest should not reach this flow: a
     * debug build throws, and a release build falls back to the normal submit.
     */
    fun register(flowKey: String, inputFields: NGPSignupRegistrationInputFields) {
        processing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.create()) {
            // The when has no else, so it must cover null and every UserType case for result to
            // get a value.
            val result = when (userAgent?.getUserType()) {
                null -> { // user is logged out
                    authRepository.signupRegistrationSubmit(flowKey, inputFields)
                }

                UserType.GUEST -> {
                    authRepository.signupGuest2RegisteredGuest(flowKey, inputFields)
                }

                UserType.MEMBER, UserType.REGISTERED_GUEST -> {
                    if (DebugUtils.isDebugBuild()) throw IllegalStateException("Should not be in " +
                                "registration flow as RegisteredGuest")
                    authRepository.signupRegistrationSubmit(flowKey, inputFields)
                }
            }

            // The input fields come back inside the result. That is how the ACCOUNT_ALREADY_EXISTS
            // dialog gets the entered email and password.
            withContext(mainDispatcher) {
                handleRegisterSubmitResponse(result.status, result.inputFields, result.flowState)
            }
        }
    }

    /**
     * Server errors are handled here before the mode routing in handleRegisterStatus. Only a
     * response with no error reaches that routing. As in the login path, the flow state is saved
     * first.
     */
    private fun handleRegisterSubmitResponse(
        status: Status,
        inputFields: NGPSignupRegistrationInputFields,
        flowState: SignupFlowState?
    ) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)

        if (flowState?.error != null) {
            // The match ignores case, so "account_already_exists" also takes this branch. Any
            // other code, or a null code, falls to the generic server error below.
            val errorType: String? = flowState.error.code.value
            if (errorType?.equals("ACCOUNT_ALREADY_EXISTS", ignoreCase = true) == true) {
                val titleError: String? = flowState.error.details?.title?.text?.value
                val messageError: String? = flowState.error.details?.message?.text?.value
                // The error code shown here is the name of the network-error status code, not the
                // server's own error code used in the generic branch.
                val errorCode: String = StatusConstants.NetworkError.statusCode.name
                val dismissAction: String? = flowState.error.details?.dismissAction?.label?.text?.value
                val secondaryAction: String? = flowState.error.details?.secondaryAction?.label?.text?.value
                // The typed email and password travel in the event, so the dialog's choice can
                // pass them on, for example to a login screen.
                val email = inputFields.email.a() as String?
                val password = inputFields.password.a() as String?
                navigateEmit(
                    Event.ShowServerErrorWithChoice(
                        title = titleError,
                        message = messageError,
                        errorCode = errorCode,
                        dismissAction = dismissAction,
                        secondaryAction = secondaryAction,
                        emailToPass = email,
                        pwdToPass = password,
                        destination = AuthFlow.REGISTER(registerBackPressFlow)
                    )
                )
                return
            }

            // The generic error dialog uses the server's title, message and code. It returns to
            // the register screen with the current back behaviour.
            val titleError: String? = flowState.error.details?.title?.text?.value
            val messageError: String? = flowState.error.details?.message?.text?.value
            val errorCode: String? = flowState.error.details?.errorCode
            navigateEmit(
                Event.ShowServerError(
                    title = titleError,
                    message = messageError,
                    errorCode = errorCode,
                    destination = AuthFlow.REGISTER(registerBackPressFlow)
                )
            )
            return
        }

        // Reached only when the flow state has no error, including when the flow state is null.
        handleRegisterStatus(statusResult = status, signupFlowState = flowState)
    }

    /**
     * Saves the flow state, then routes on the first mode that is present, in this order:
     * registration, order confirm (which only logs), complete, returning account, account confirm,
     * copy link. A complete mode sends a registered guest to COPY_URL and anyone else to the
     * profile gate. An unknown mode logs its type name and emits nothing. A failed status shows
     * the error over the register screen.
     */
    private fun handleRegisterStatus(statusResult: Status, signupFlowState: SignupFlowState?) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(signupFlowState)

        if (statusResult.isSuccess) {
            if (signupFlowState?.mode?.modeFields?.onNGPSignupRegistrationMode != null) {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.REGISTER(registerBackPressFlow)))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.REGISTER(registerBackPressFlow)
            } else if (signupFlowState?.mode?.modeFields?.onNGPSignupOrderConfirmMode != null) {
                Log.e(TAG, "handleRegisterResponse: onNGPSignupOrderConfirmMode not null, should never happen")
            } else if (signupFlowState?.mode?.modeFields?.onNGPSignupCompleteMode != null) {
                // The user type is read at the time the response is handled. The guest upgrade in
                // register is what makes a user a registered guest.
                if (userAgent?.getUserType() == UserType.REGISTERED_GUEST) {
                    navigateEmit(Event.NavigateTo(destination = AuthFlow.COPY_URL))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.COPY_URL
                } else {
                    navigateEmit(Event.NavigateTo(destination = AuthFlow.PROFILES_GATE))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
                }
            } else if (signupFlowState?.mode?.modeFields?.onNGPSignupReturningAccountMode != null) {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.ACCOUNT_FOUND))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.ACCOUNT_FOUND
            } else if (signupFlowState?.mode?.modeFields?.onNGPSignupAccountConfirmMode != null) {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.CONFIRM_TRIAL))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.CONFIRM_TRIAL
            } else if (signupFlowState?.mode?.modeFields?.onNGPSignupCopyLinkMode != null) {
                navigateEmit(Event.NavigateTo(destination = AuthFlow.COPY_URL))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.COPY_URL
            } else {
                // __typename is the server-side name of the mode. It is logged so an unhandled
                // mode can be identified.
                val modeName = signupFlowState?.mode?.__typename
                Log.e(TAG, "handleRegisterResponse: $modeName, should never happen")
            }
        } else {
            navigateEmit(Event.ShowError(statusResult, AuthFlow.REGISTER(registerBackPressFlow)))
        }

        processing.set(false)
    }

    /**
     * The one-shot messages sent on navigateTo. Each error variant carries the destination the UI
     * should show behind or after the error.
     */
    sealed class Event {
        data class NavigateTo(val destination: AuthFlow) : Event()

        data class ShowServerError(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val destination: AuthFlow
        ) : Event()

        data class ShowError(val status: Status, val destination: AuthFlow) : Event()

        /**
         * The only Event that implements Parcelable. writeToParcel and CREATOR must read and write
         * the same fields in the same order, all strings first and the destination last.
         */
        data class ShowServerErrorWithChoice(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val dismissAction: String?,
            val secondaryAction: String?,
            val emailToPass: String?,
            val pwdToPass: String?,
            val destination: AuthFlow
        ) : Event(), Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(message)
                dest.writeString(errorCode)
                dest.writeString(dismissAction)
                dest.writeString(secondaryAction)
                dest.writeString(emailToPass)
                dest.writeString(pwdToPass)
                // The destination is written as a nested Parcelable with its own CREATOR. It is
                // read back with this class's class loader.
                dest.writeParcelable(destination, flags)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ShowServerErrorWithChoice> {
                    // readString returns null for strings written as null, so every nullable field
                    // round-trips. The !! on the destination holds because the destination is
                    // non-null when written.
                    override fun createFromParcel(parcel: Parcel) =
                        ShowServerErrorWithChoice(
                            title = parcel.readString(),
                            message = parcel.readString(),
                            errorCode = parcel.readString(),
                            dismissAction = parcel.readString(),
                            secondaryAction = parcel.readString(),
                            emailToPass = parcel.readString(),
                            pwdToPass = parcel.readString(),
                            destination = parcel.readParcelable<AuthFlow>(ShowServerErrorWithChoice::class.java.classLoader)!!
                        )

                    override fun newArray(size: Int): Array<ShowServerErrorWithChoice?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        object ShowLoading : Event()
        object FinishWithSuccess : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
    }

    /**
     * Every subtype writes and reads its own layout. A CREATOR must consume exactly what its
     * writeToParcel wrote, or the fields that follow in the same parcel are read from the wrong
     * position.
     */
    sealed class AuthFlow : Parcelable {
        /**
         * Each object subtype writes a single int and reads it back. Its CREATOR always returns
         * the singleton, so equality by identity still holds after a round trip.
         */
        object NONE : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<NONE> {
                override fun createFromParcel(parcel: Parcel): NONE {
                    parcel.readInt()
                    return NONE
                }

                override fun newArray(size: Int): Array<NONE?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Parcelled the same way as NONE, with one int written and read.
         */
        object HANDLE_CREATION : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<HANDLE_CREATION> {
                override fun createFromParcel(parcel: Parcel): HANDLE_CREATION {
                    parcel.readInt()
                    return HANDLE_CREATION
                }

                override fun newArray(size: Int): Array<HANDLE_CREATION?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Saved by populateAuthFlowStatus on a fresh start and by the welcome-guest back action.
         */
        object WELCOME : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<WELCOME> {
                override fun createFromParcel(parcel: Parcel): WELCOME {
                    parcel.readInt()
                    return WELCOME
                }

                override fun newArray(size: Int): Array<WELCOME?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Not a data class, so two LOGIN instances with equal fields are not equal. Compare by
         * field or by type, not with ==.
         */
        class LOGIN(
            val loginBackPressFlow: LoginBackPressFlow,
            val upsellSourceType: UpsellSourceType? = null
        ) : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The layout is the enum name, then a 0 or 1 flag. A third string, the source name,
             * follows only when the flag is 1. With no source type, the parcel holds just the name
             * and 0.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(loginBackPressFlow.name)
                if (upsellSourceType == null) {
                    dest.writeInt(0)
                    return
                }
                dest.writeInt(1)
                dest.writeString(upsellSourceType.name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<LOGIN> {
                    // The fields are read in write order. valueOf throws if a stored name no
                    // longer matches an enum constant. The flag decides whether a second string is
                    // read.
                    override fun createFromParcel(parcel: Parcel): LOGIN {
                        return LOGIN(
                            loginBackPressFlow = LoginBackPressFlow.valueOf(parcel.readString()!!),
                            upsellSourceType = parcel.readInt().let {
                                if (it == 0) null else UpsellSourceType.valueOf(
                                    parcel.readString()!!
                                )
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<LOGIN?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * The email is optional. writeString and readString carry null directly, so no flag is
         * needed.
         */
        class REGISTER(
            val registerBackPressFlow: RegisterBackPressFlow,
            val prepopulateEmail: String? = null) : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The enum is stored by name, so renaming a RegisterBackPressFlow constant breaks
             * restoring saved state written earlier.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(registerBackPressFlow.name)
                dest.writeString(prepopulateEmail)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<REGISTER> {
                    override fun createFromParcel(parcel: Parcel): REGISTER {
                        return REGISTER(
                            registerBackPressFlow = RegisterBackPressFlow.valueOf(parcel.readString()!!),
                            prepopulateEmail = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<REGISTER?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Reached from a complete mode for a registered guest, from a copy-link mode, or from
         * handleCopyUrlDismiss.
         */
        object COPY_URL : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<COPY_URL> {
                override fun createFromParcel(parcel: Parcel): COPY_URL {
                    parcel.readInt()
                    return COPY_URL
                }

                override fun newArray(size: Int): Array<COPY_URL?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reached when the server answers in returning-account mode, from login or from register
         * routing.
         */
        object ACCOUNT_FOUND : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<ACCOUNT_FOUND> {
                override fun createFromParcel(parcel: Parcel): ACCOUNT_FOUND {
                    parcel.readInt()
                    return ACCOUNT_FOUND
                }

                override fun newArray(size: Int): Array<ACCOUNT_FOUND?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reached from account-confirm mode and from handleCopyUrlDismiss when the user still has
         * to accept the terms.
         */
        object CONFIRM_TRIAL : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<CONFIRM_TRIAL> {
                override fun createFromParcel(parcel: Parcel): CONFIRM_TRIAL {
                    parcel.readInt()
                    return CONFIRM_TRIAL
                }

                override fun newArray(size: Int): Array<CONFIRM_TRIAL?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Used both as a navigation target and as the destination attached to profile-loading
         * errors.
         */
        object PROFILES_GATE : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<PROFILES_GATE> {
                override fun createFromParcel(parcel: Parcel): PROFILES_GATE {
                    parcel.readInt()
                    return PROFILES_GATE
                }

                override fun newArray(size: Int): Array<PROFILES_GATE?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Chosen only on a fresh start with no pending signup, when the repository reports the
         * trial has ended.
         */
        object END_TRIAL : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<END_TRIAL> {
                override fun createFromParcel(parcel: Parcel): END_TRIAL {
                    parcel.readInt()
                    return END_TRIAL
                }

                override fun newArray(size: Int): Array<END_TRIAL?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The source type is required, so its parcel holds just the enum name. Reading it back
         * throws if the name is unknown.
         */
        class SIGN_UP(val upsellSourceType: UpsellSourceType) : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(upsellSourceType.name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SIGN_UP> {
                    override fun createFromParcel(parcel: Parcel): SIGN_UP {
                        return SIGN_UP(UpsellSourceType.valueOf(parcel.readString()!!))
                    }

                    override fun newArray(size: Int): Array<SIGN_UP?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * A data class, unlike LOGIN, REGISTER and SIGN_UP, so two instances with the same URL are
         * equal. A null URL is written and read back as null.
         */
        data class WEB_BROWSER(val url: String? = null) : AuthFlow() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(url)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<WEB_BROWSER> {
                    override fun createFromParcel(parcel: Parcel): WEB_BROWSER {
                        return WEB_BROWSER(parcel.readString())
                    }

                    override fun newArray(size: Int): Array<WEB_BROWSER?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * These keys are shared by all readers and writers of SavedStateHandle in this class. Changing
     * either one stops earlier saved state from being found.
     */
    companion object {
        private const val KEY_STATE_FLOW_STATE = "KEY_STATE_FLOW_STATE"
        private const val KEY_STATE_AUTH_FLOW = "KEY_STATE_AUTH_FLOW"
        private const val TAG = "SdkAuthViewModel"
    }
}
