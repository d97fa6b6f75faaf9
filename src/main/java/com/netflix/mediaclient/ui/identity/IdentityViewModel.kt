/*
 * Backs the screen where a profile's public handle is chosen or edited, relaying repository
 * results to the UI through LiveData. fetchProfilesList loads the profile and derives the length
 * limits and regex for handle validation from its configuration, falling back to the companion
 * defaults. Availability checks and handle saves each wait 300 ms and replace any earlier job of
 * the same kind. Each request is wrapped in a Logger session that is opened just before the
 * repository call and closed as OK, rejected/failed or cancelled. A separate flow fetches
 * suggested handles, driving suggestHandleState through DISABLED, ENABLED and NOT_AVAILABLE and
 * scheduling a one-off tooltip.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.SuggestHandleStatus
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IdentityViewModel(
    private val repository: IdentityRepository
) : ViewModel() {

    companion object {
        const val TAG = "nf_IdentityViewModel_TAG"

        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 16

        /**
         * Default pattern when the profile gives none or its pattern fails to compile:
         * Latin-script letters or digits, 3 to 16 characters, matching MIN_LENGTH and MAX_LENGTH.
         */
        const val FALLBACK_REGEX = "^[\\p{script=latin}0-9]{3,16}\$"
    }

    /**
     * Emitted through uiEvents; the two result events carry the requested handle together with the
     * repository result, which may be null.
     */
    sealed class Event {
        object Loading : Event()
        data class HandleAvailabilityResult(
            val handle: String,
            val status: CheckHandleAvailabilityRequest.Result?
        ) : Event()

        data class SetHandleResult(val handle: String, val status: SetHandleRequest.Result?) : Event()
        object Error : Event()
        object Finish : Event()
    }

    enum class HandleCheckError {
        NOT_AVAILABLE, INVALID_CHAR, MAX_COUNT_EXCEEDED, TOO_SHORT_COUNT, HIDE_ERROR
    }

    /**
     * Starts as NOT_AVAILABLE; DISABLED while a suggestion request runs, ENABLED once it succeeds
     * or a user-initiated retry delay passes, NOT_AVAILABLE after a failed non-user-initiated
     * request.
     */
    enum class SuggestHandleState {
        ENABLED, DISABLED, NOT_AVAILABLE
    }

    /**
     * Each job reference is replaced whenever a new request of the same kind is launched, so
     * cancel() only reaches the latest one.
     */
    private var suggestHandleJob: Job? = null
    private var suggestHandleFollowUpJob: Job? = null
    private var setHandleJob: Job? = null
    private var handleAvailabilityJob: Job? = null
    private var suggestHandleTooltipJob: Job? = null

    /**
     * Non-null only while a ValidateInput session is open; endValidateInputCLSession clears it
     * together with validateInputEvent.
     */
    private var validateInputSessionId: Long? = null
    private var validateInputEvent: ValidateInput? = null

    /**
     * Same pairing for the EditProfile session; endEditProfileSession clears both fields only when
     * a session id is present.
     */
    private var editProfileSessionId: Long? = null
    private var editProfileEvent: EditProfile? = null

    private val _uiEvents = MutableLiveData<Event>()
    val uiEvents: LiveData<Event> = _uiEvents

    private val _profile = MutableLiveData<UserProfile>()
    val profile: LiveData<UserProfile> = _profile

    private val _suggestHandleState = MutableLiveData(SuggestHandleState.NOT_AVAILABLE)
    val suggestHandleState: LiveData<SuggestHandleState> = _suggestHandleState

    private val _showSuggestHandleTooltip = MutableLiveData(false)
    val showSuggestHandleTooltip: LiveData<Boolean> = _showSuggestHandleTooltip

    private val tooltipDelay = 3.seconds

    private val _suggestedHandle = MutableLiveData("")
    val suggestedHandle: LiveData<String> = _suggestedHandle

    /**
     * Public validation settings, overwritten by handleResponse each time a profile arrives.
     */
    var regex = Regex(FALLBACK_REGEX)
    var minLength = MIN_LENGTH
    var maxLength = MAX_LENGTH

    /**
     * The repository invokes the callback with a status, the profile list and a single profile;
     * only the status and the single profile are used.
     */
    fun fetchProfilesList() {
        repository.getProfilesList { status, profiles, profile -> handleResponse(status, profiles, profile) }
    }

    /**
     * An error status posts Event.Error and leaves the profile and the rules untouched; a null
     * status is not treated as an error. Each setting falls back on its own, e.g. a configuration
     * with minLength 4 and no maxLength gives minLength 4 and maxLength 16.
     */
    private fun handleResponse(status: Status?, profiles: List<*>?, profile: UserProfile?) {
        if (StatusConstants.ERROR == status) {
            _uiEvents.value = Event.Error
            return
        }
        if (profile != null) {
            val handleConfiguration = profile.handleConfiguration
            minLength = handleConfiguration?.minLength ?: MIN_LENGTH
            maxLength = handleConfiguration?.maxLength ?: MAX_LENGTH
            // Regex throws on an invalid pattern; the catch keeps the previous regex, initially
            // the fallback, and still publishes the profile.
            try {
                regex = Regex(handleConfiguration?.pattern ?: FALLBACK_REGEX)
            } catch (e: Exception) {
                Log.e(TAG, "Exception compiling the regex pattern ${handleConfiguration?.pattern}")
            }
            _profile.value = profile
        }
    }

    /**
     * Without an open session this only clears the fields. Cancellation takes precedence over the
     * result. An OK status ends the session normally, and anything else, including a null result,
     * ends it as rejected. The rejection uses the server's error code, or the
     * PUBLIC_HANDLE_UNAVAILABLE_ERROR code converted to a string.
     */
    fun endValidateInputCLSession(
        result: CheckHandleAvailabilityRequest.Result? = null,
        cancelled: Boolean = false
    ) {
        validateInputSessionId?.let {
            if (cancelled) {
                Logger.cancelSession(it)
                Log.d(TAG, "endValidateInputCLSession: cancelled")
            } else if (result?.status == HandleRequestStatus.Ok) {
                Logger.endSession(validateInputSessionId)
                Log.d(TAG, "endValidateInputCLSession: OK")
            } else {
                validateInputEvent?.let {
                    val errorCode = result?.alertFields?.errorCode
                        ?: StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value.toString()
                    Logger.endSession(ValidateInputRejected(validateInputEvent, errorCode))
                    Log.d(TAG, "endValidateInputCLSession: rejected $errorCode")
                }
            }
        }
        validateInputSessionId = null
        validateInputEvent = null
    }

    /**
     * Method responsible for starting a cancellable CL session.
     *
     * It will be ended by [endValidateInputCLSession].
     */
    fun startValidateInputCLSession() {
        // If there's an existing session, it should already have its corresponding response
        // recorded. If that's not the case, and there is a session that hasn't been
        // registered closed at this point (i.e. not closed, or cancelled), it was intentionally
        // cancelled. Generate a cancel event.
        if (validateInputSessionId != null) {
            endValidateInputCLSession(cancelled = true)
        }

        // A fresh ValidateInput event is created for every session so that the rejection logged
        // later refers to this request.
        validateInputEvent = ValidateInput(null, InputKind.publicHandle, null, null, null)
        validateInputSessionId = Logger.startSession(validateInputEvent)
        Log.d(TAG, "startValidateInputCLSession $validateInputSessionId")
    }

// -----------------------------------------------------------------//
// Handle availability check
// -----------------------------------------------------------------//    

    /**
     * Cancel requests to check for Handle (username) availability
     */
    fun cancelHandleAvailabilityCheck() {
        // The open session is logged as cancelled before the job is stopped, so a request dropped
        // mid-flight still closes its session.
        endValidateInputCLSession(cancelled = true)
        handleAvailabilityJob?.cancel()
    }

    /**
     * Method to check for Handle (username) availability
     *
     * Note that this method is cancellable and will cancel all previous requests
     */
    fun checkHandleAvailability(handle: String) {
        // Debounce: typing "a", "ab" and "abc" in quick succession cancels the first two jobs
        // during the delay, so only "abc" reaches the repository.
        cancelHandleAvailabilityCheck()
        handleAvailabilityJob = viewModelScope.launch {
            delay(300)
            // The session opens only after the debounce, so jobs cancelled while waiting never log
            // a session.
            startValidateInputCLSession()
            val result = repository.checkHandleAvailability(handle)
            endValidateInputCLSession(result)
            // only when coroutine is active do we want to notify the UI
            if (isActive) {
                _uiEvents.value = Event.HandleAvailabilityResult(handle, result)
            }
        }
    }

    /**
     * Builds AlertFields with the given code in the errorCode argument and every other argument
     * null.
     */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields =
        AlertFields(null, null, errorCode, null, null)

    /**
     * Ends the open edit profile CL session, if any: cancels it, ends it on success,
     * or ends it as failed with the error code of [result].
     */
    private fun endEditProfileSession(
        result: SetHandleRequest.Result?,
        cancelled: Boolean = false
    ) {
        // Unlike the validate-input version, there is no fallback code, so ActionFailed receives
        // null when the result or its alertFields is missing.
        editProfileSessionId?.let {
            if (cancelled) {
                Logger.cancelSession(it)
                Log.d(TAG, "endEditProfileCLSession: cancelled")
            } else if (result?.status == HandleRequestStatus.Ok) {
                Logger.endSession(editProfileSessionId)
                Log.d(TAG, "endEditProfileCLSession: OK")
            } else {
                editProfileEvent?.let {
                    val errorCode = result?.alertFields?.errorCode
                    Logger.endSession(ActionFailed(it, errorCode))
                    Log.d(TAG, "endEditProfileCLSession: action failed $errorCode")
                }
            }
            editProfileSessionId = null
            editProfileEvent = null
        }
    }

    /**
     * viewModelScope cancels its jobs on clear; this also logs any still-open sessions as
     * cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        endValidateInputCLSession(cancelled = true)
        endEditProfileSession(result = null, cancelled = true)
    }

    /**
     * Set the Public Handle
     *
     * Note that this method is cancellable and will cancel all previous requests
     */
    fun setHandle(handle: String, isCreating: Boolean) {
        // Closes the previous save's session and job first, so at most one EditProfile session is
        // open at a time.
        endEditProfileSession(result = null, cancelled = true)
        setHandleJob?.cancel()

        setHandleJob = viewModelScope.launch {
            delay(300)
            // Checked again after the delay so that no earlier session is left open when a new one
            // starts.
            if (editProfileSessionId != null) {
                endEditProfileSession(result = null, cancelled = true)
            }
            // The session is only logged when a profile has loaded; without one the handle is
            // still sent, and endEditProfileSession then does nothing.
            profile.value?.let { profile ->
                val profileSettings = ProfileSettings(null, null, handle, null, null, null, null, null)
                // The view argument is createPublicHandle or editPublicHandle depending on
                // isCreating; the new handle goes in through ProfileSettings.
                val editProfile = EditProfile(
                    AppView.submitButton,
                    profile.getProfileGuid(),
                    if (isCreating)
                        AppView.createPublicHandle
                    else
                        AppView.editPublicHandle,
                    profileSettings,
                    null,
                    null
                )
                editProfileEvent = editProfile
                editProfileSessionId = Logger.startSession(editProfileEvent)
                Log.d(TAG, "startEditProfileCLSession: $editProfileSessionId")
            }
            val result = repository.setHandle(handle)
            endEditProfileSession(result)
            // only when coroutine is active do we want to notify the UI
            if (isActive) {
                _uiEvents.value = Event.SetHandleResult(handle, result)
            }
        }
    }

    fun cancelSuggestHandleJob() {
        suggestHandleJob?.cancel()
    }

    /**
     * Called by the UI after it displays the tooltip, so the flag does not trigger it again.
     */
    fun suggestHandleTooltipShown() {
        _showSuggestHandleTooltip.value = false
    }

    /**
     * Any pending tooltip is cancelled first, then, if the repository allows it, the flag is
     * raised after 3 seconds and the repository is told the tooltip was shown.
     */
    private fun showSuggestHandleTooltipIfNeeded() {
        suggestHandleTooltipJob?.cancel()
        if (repository.shouldShowSuggestHandleTooltip()) {
            suggestHandleTooltipJob = viewModelScope.launch {
                delay(tooltipDelay)
                _showSuggestHandleTooltip.value = true
                repository.suggestHandleTooltipShown()
            }
        }
    }

    fun enableSuggestHandle() {
        _suggestHandleState.value = SuggestHandleState.ENABLED
        showSuggestHandleTooltipIfNeeded()
    }

    /**
     * Puts restored text back into suggestedHandle, the same LiveData that delivers fetched
     * suggestions.
     */
    fun updateEditTextFieldForStateRestore(handleText: String) {
        _suggestedHandle.value = handleText
    }

    /**
     * A user-initiated call suppresses the tooltip for good, logs a Selected event and fetches a
     * new suggestion; otherwise the prefetched one is used. For example, a user tap returning Ok
     * with delayMillis 2000 shows the handle at once and re-enables the button 2 s later.
     */
    fun suggestHandle(
        userInitiated: Boolean,
        isCreating: Boolean
    ) {
        cancelSuggestHandleJob()
        if (userInitiated) {
            suggestHandleTooltipJob?.cancel()
            repository.suggestHandleTooltipShown()
        }
        suggestHandleJob = viewModelScope.launch {
            // Set when the coroutine starts, so the control is disabled before the fetch.
            _suggestHandleState.value = SuggestHandleState.DISABLED
            val result = when (userInitiated) {
                true -> {
                    Log.d(TAG, "user initiated suggest handle")
                    val impressionName =
                        if (isCreating)
                            AppView.createPublicHandle
                        else
                            AppView.editPublicHandle

                    Logger.logEvent(
                        Selected(
                            AppView.requestAutoGenHandleButton,
                            impressionName,
                            CommandValue.RefreshCommand,
                            null
                        )
                    )
                    repository.fetchSuggestedHandle()
                }

                else -> {
                    Log.d(TAG, "use prefetched suggested handle")
                    repository.usePrefetchedSuggestedHandle()
                }
            }
            // only when coroutine is active do we want to notify the UI
            if (isActive) {
                when (result.status) {
                    SuggestHandleStatus.Ok -> {
                        Log.d(TAG, "suggest handle success with handle: ${result.handle}")
                        // Launched on viewModelScope rather than as a child, so
                        // cancelSuggestHandleJob does not stop it once it has started.
                        suggestHandleFollowUpJob = viewModelScope.launch {
                            if (userInitiated) {
                                delay(result.delayMillis)
                            }
                            _suggestHandleState.value = SuggestHandleState.ENABLED
                            showSuggestHandleTooltipIfNeeded()
                        }
                        // A successful result without a handle clears the field to "".
                        _suggestedHandle.value = result.handle ?: ""
                    }

                    // For a user-initiated request the button is re-enabled after 3000 ms; a
                    // failed automatic request marks suggestions NOT_AVAILABLE instead.
                    SuggestHandleStatus.Unknown,
                    SuggestHandleStatus.NetworkError,
                    SuggestHandleStatus.ServerInternalError,
                    SuggestHandleStatus.NoMoreSuggestHandlesError,
                    SuggestHandleStatus.ThrottledError -> {
                        Log.d(TAG, "suggest handle failed, with status: ${result.status}")
                        if (userInitiated) {
                            Log.d(TAG, "user initiated suggest handle failed, with status: ${result.status}")
                            suggestHandleFollowUpJob = viewModelScope.launch {
                                delay(3000)
                                _suggestHandleState.value = SuggestHandleState.ENABLED
                            }
                        } else {
                            Log.d(TAG, "initial suggest handle failed, with status: ${result.status}")
                            _suggestHandleState.value = SuggestHandleState.NOT_AVAILABLE
                        }
                    }
                }
            }
        }
    }

}
