/*
 * Runs the birth-year parental gate. It holds the dialog's input state and checks each entry of
 * four or more characters against the configured year range. It counts failed tries and ends the
 * dialog on success or when no attempts remain. Input arrives through updateBirthYear, and each
 * outcome goes to three places: the optional Listener, uiEvent as an OnDismiss event, and
 * completionReason plus dismissed, which endNavigationLevel later reports through PlayerGateCl
 * alongside startNavigationLevel. Factory builds the model from the dialog's arguments Bundle.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerGateViewModel(
    private val playerGateConfig: PlayerGateConfig,
    private val playerGateCl: PlayerGateCl,
    private val appView: AppView? = null,
    private val gateLocation: PlayerGateLocation? = null,
    var listener: Listener? = null
) : ViewModel() {
    /**
     * Built once from the configured range, so an existing model does not see later changes to
     * that range.
     */
    val birthYearValidator = BirthYearValidator(playerGateConfig.getBirthYearRange())

    /**
     * Starts with the configured remaining attempts and empty text. Each change goes through
     * copy(), so collectors receive a new value.
     */
    private val mutableViewState: MutableStateFlow<PlayerGateViewState> =
        MutableStateFlow(
            PlayerGateViewState(
                remainingInputAttempts = playerGateConfig.getRemainingAttempts(),
                yearText = ""
            )
        )

    private val mutableUiEvent = MutableLiveData<Event>()
    /**
     * Stays Canceled unless onBirthYearValidated runs, so a dialog closed without a valid year is
     * logged as canceled.
     */
    private var completionReason: RenderCompletionReason = RenderCompletionReason.Canceled
    private var dismissed = false

    fun startNavigationLevel(activity: FragmentActivity) {
        playerGateCl.startNavigationLevel(activity, appView, gateLocation)
    }

    val uiEvent: LiveData<Event>
        get() = mutableUiEvent

    val viewState: StateFlow<PlayerGateViewState>
        get() = mutableViewState.asStateFlow()

    fun endNavigationLevel(activity: FragmentActivity) {
        playerGateCl.endNavigationLevel(activity, appView, completionReason, dismissed)
    }

    fun updateBirthYear(year: String, errorText: String) {
        when {
            // Clearing the field updates only the text and leaves the earlier validation state as
            // it was.
            year.isEmpty() -> mutableViewState.value = mutableViewState.value.copy(yearText = year)
            // A partial entry resets any earlier error or success to Neutral and does not count as
            // an attempt.
            year.length < 4 -> {
                mutableViewState.value =
                    mutableViewState.value.copy(
                        yearText = year,
                        validation = HawkinsInputPinCodeValidation.Neutral
                    )
            }
            year.length >= 4 -> {
                mutableViewState.value = mutableViewState.value.copy(yearText = year)
                // Non-numeric text such as "19a5" becomes 0, and longer input such as "20001" is
                // validated as it is. In both cases the validator decides the result.
                val intYear = year.toIntOrNull() ?: 0
                when (birthYearValidator.validate(intYear)) {
                    BirthYearValidator.Result.Invalid.FutureYear,
                    BirthYearValidator.Result.Invalid.TooOld,
                    BirthYearValidator.Result.Invalid.TooYoung -> {
                        // Each invalid year adds one failed attempt. The logged count is read
                        // after this update, so the first failure logs 1.
                        mutableViewState.value =
                            mutableViewState.value.copy(
                                validation = HawkinsInputPinCodeValidation.Error(errorText),
                                failedAttempts = mutableViewState.value.failedAttempts + 1
                            )
                        playerGateCl.logSubmitBirthdate(
                            false,
                            gateLocation,
                            viewState.value.failedAttempts
                        )
                        // remainingAttempts is read from the state just updated, so the failure
                        // counted above is included before deciding whether to close.
                        if (viewState.value.remainingAttempts <= 0) {
                            onDismiss(RenderCompletionReason.Canceled)
                        }
                    }
                    BirthYearValidator.Result.Valid -> {
                        mutableViewState.value =
                            mutableViewState.value.copy(
                                validation = HawkinsInputPinCodeValidation.Success("")
                            )
                        playerGateCl.logSubmitBirthdate(true, gateLocation, viewState.value.failedAttempts)
                        onBirthYearValidated(intYear)
                    }
                }
            }
        }
    }

    /**
     * dismissed is only set here, so after a successful validation endNavigationLevel receives
     * false. LiveData's value setter must run on the main thread, so this method and
     * onBirthYearValidated must be called there.
     */
    fun onDismiss(reason: RenderCompletionReason = RenderCompletionReason.Canceled) {
        completionReason = reason
        dismissed = true
        listener?.onDialogCanceled()
        mutableUiEvent.value = Event.OnDismiss(false)
    }

    /**
     * The listener hears the year before uiEvent posts OnDismiss(true).
     */
    fun onBirthYearValidated(birthYear: Int) {
        completionReason = RenderCompletionReason.Success
        listener?.onBirthYearValidated(birthYear)
        mutableUiEvent.value = Event.OnDismiss(true)
    }

    sealed interface Event {
        data class OnDismiss(val isSuccess: Boolean) : Event
    }

    class Factory(
        private val playerGateCl: PlayerGateCl,
        private val argument: Bundle?,
        private val playerGateConfig: PlayerGateConfig,
        private val listener: Listener? = null
    ) :
        ViewModelProvider.Factory {
        @Suppress("DEPRECATION")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // On API 33 and later the typed getSerializable is used; older versions use the
            // deprecated untyped form with a safe cast. A missing Bundle, a missing key or a wrong
            // type yields null for both values.
            val shim =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    argument?.getSerializable(
                        "PlayerGateDialog_app_view",
                        AppView::class.java
                    )
                } else {
                    argument?.getSerializable("PlayerGateDialog_app_view") as? AppView
                }

            val gateLocation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    argument?.getSerializable(
                        "PlayerGateDialog_player_gate_location",
                        PlayerGateLocation::class.java
                    )
                } else {
                    argument?.getSerializable("PlayerGateDialog_player_gate_location")
                        as? PlayerGateLocation
                }

            // modelClass is ignored, so the cast only holds when a PlayerGateViewModel is
            // requested.
            @Suppress("UNCHECKED_CAST")
            return PlayerGateViewModel(
                playerGateConfig = playerGateConfig,
                playerGateCl = playerGateCl,
                appView = shim,
                gateLocation = gateLocation,
                listener = listener
            ) as T
        }
    }

    /**
     * Receives each outcome directly, before the matching OnDismiss event is posted.
     */
    interface Listener {
        fun onBirthYearValidated(birthYear: Int)
        fun onDialogCanceled()
    }
}
