/*
 * Runs the account transfer screen, where a guest player's game data is claimed into the signed-in
 * member's profile, either through a confirmation dialog or through a merge. fetchUserData loads
 * the guest and member details on the IO dispatcher into transferInfoFlow, and the dialog and
 * merge actions depend on that data. View events arrive through uiEventHandler, which updates the
 * error, confirmation, transfer info and merge flows that the view reads through the getters.
 * Claims call repository.claimGuestAccount in viewModelScope, failures raise the error dialog, and
 * navigateTo carries the one-shot close result, while accountTransferCl records each step, often
 * linking start and outcome through a session value.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.cl.diff
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.isValid
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * accountTransferCl and ioDispatcher default to AccountTransferClImpl and Dispatchers.IO; every
 * repository call in this class runs on ioDispatcher inside viewModelScope, so it is cancelled
 * when the ViewModel is cleared.
 */
class AccountTransferViewModel(
    private val repository: AuthRepository,
    private val accountTransferCl: AccountTransferCl = AccountTransferClImpl(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Close is the only outcome: success is true after the merge or confirmation animation
     * finishes, and false on back navigation.
     */
    sealed interface Event {
        data class Close(val success: Boolean) : Event
    }

    /**
     * Written only from uiEventHandler branches, never from the IO coroutines.
     */
    val navigateTo = SingleLiveEvent<Event>()

    /**
     * Starts hidden; each failure replaces the whole value with isShown true, an error code and
     * the event to dispatch when the dialog is closed.
     */
    private val showErrorFlow =
        MutableStateFlow(ShowError(isShown = false))
    /**
     * Null means no confirmation dialog; showConfirmationDialog creates the state, the claim flags
     * it processing and then completed, and back or the finished animation set it to null again.
     */
    private val confirmationDialogFlow = MutableStateFlow<ConfirmationDialogState?>(null)
    /**
     * Null until fetchUserData succeeds; while it is null, both progress choices and OnMerge
     * return without doing anything.
     */
    private val transferInfoFlow = MutableStateFlow<TransferInfoData?>(null)
    /**
     * isMerging is set while the merge claim runs; success replaces the whole state with
     * MergeState(false, true).
     */
    private val mergeFlow = MutableStateFlow(MergeState())

    /**
     * Handle UiEvent from the view
     */
    val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when (uiEvent) {
                is AccountTransferUiEvent -> {
                    when (uiEvent) {
                        // Choosing the member profile passes keepGuest false and choosing the
                        // guest passes true; the logging lambda runs only when transfer info
                        // exists, because showConfirmationDialog returns before invoking it
                        // otherwise.
                        AccountTransferUiEvent.OnUsingProfileProgress -> showConfirmationDialog(false) {
                            logMemberProgress()
                        }

                        AccountTransferUiEvent.OnUsingGuestProgress -> showConfirmationDialog(true) {
                            logGuestProgress()
                        }

                        AccountTransferUiEvent.OnTransferConfirmed -> {
                            // The session is taken first so the later success or failure log is
                            // tied to this same confirmation.
                            val session = accountTransferCl.logNavigateConfirmationContinue()
                            // Keeps the state from before it was marked as processing
                            val confirmationDialogState = confirmationDialogFlow.getAndUpdate {
                                it?.copy(
                                    isProcessing = true
                                )
                            }
                            // getAndUpdate leaves a null state null, so no dialog was open; only a
                            // metric is logged and no claim starts.
                            if (confirmationDialogState == null) {
                                Log.putMetric(
                                    TAG,
                                    "Confirmation dialog state is null",
                                )
                                return
                            }

                            viewModelScope.launch(context = ioDispatcher) {
                                // Uses the snapshot captured before the update, so guestPlayerId
                                // and the keep-guest choice come from the dialog the user
                                // confirmed.
                                val netflixResult = repository.claimGuestAccount(
                                    guestPlayerId = confirmationDialogState.guestPlayerId,
                                    keepGuest = confirmationDialogState.userChoseKeepGuest
                                )
                                if (netflixResult.error != null) {
                                    Log.putMetric(
                                        TAG,
                                        "Error transferring guest account data: ${netflixResult.error}"
                                    )
                                    accountTransferCl.logNavigateConfirmationContinueFailure(
                                        session = session,
                                        error = netflixResult.error?.code.toString()
                                    )
                                    // Closing this error dispatches OnConfirmationBackClicked, so
                                    // dismissing the error also removes the confirmation dialog
                                    // and logs its end.
                                    showErrorFlow.update {
                                        ShowError(
                                            isShown = true,
                                            errCode = netflixResult.error?.code,
                                            uiEventOnClose = AccountTransferUiEvent.OnConfirmationBackClicked
                                        )
                                    }
                                } else {
                                    accountTransferCl.logNavigateConfirmationContinueSuccess(session = session)
                                    // Builds on the captured snapshot rather than the current
                                    // value; a later OnConfirmAnimationFinish clears the dialog
                                    // and closes with success.
                                    confirmationDialogFlow.update {
                                        confirmationDialogState.copy(
                                            isProcessing = false,
                                            isCompleted = true,
                                        )
                                    }
                                }
                            }
                        }

                        // Back start is logged, the dialog is cleared, presentation end is logged,
                        // then back end closes the same session, in that order.
                        AccountTransferUiEvent.OnConfirmationBackClicked -> {
                            val session = accountTransferCl.logNavigateConfirmationBackStart()
                            confirmationDialogFlow.update { null }
                            accountTransferCl.logPresentationConfirmationEnd()
                            accountTransferCl.logNavigateConfirmationBackEnd(session = session)
                        }

                        AccountTransferUiEvent.OnMerge -> {
                            val session = accountTransferCl.logNavigateMergeContinue()
                            // The session is logged before this check, so with no transfer info
                            // the merge never starts and no outcome is logged for that session.
                            val transferInfo = transferInfoFlow.value ?: return
                            mergeFlow.update { it.copy(isMerging = true) }
                            viewModelScope.launch(context = ioDispatcher) {
                                // A merge always keeps the guest data (keepGuest true) and takes
                                // the guest id from the transfer info, not from a dialog.
                                val netflixResult = repository.claimGuestAccount(
                                    guestPlayerId = transferInfo.guestData.guestPlayerId,
                                    keepGuest = true
                                )
                                if (netflixResult.error != null) {
                                    Log.putMetric(
                                        TAG,
                                        "Error merging guest account data: ${netflixResult.error}"
                                    )
                                    accountTransferCl.logNavigateMergeContinueFailure(
                                        session = session,
                                        error = netflixResult.error?.code.toString()
                                    )
                                    // Closing this error dispatches NavigationBack, so dismissing
                                    // it leaves the screen with success false.
                                    showErrorFlow.update {
                                        ShowError(
                                            isShown = true,
                                            errCode = netflixResult.error?.code,
                                            uiEventOnClose = BaseUiEvent.NavigationBack
                                        )
                                    }
                                } else {
                                    accountTransferCl.logNavigateMergeContinueSuccess(session = session)
                                    mergeFlow.update { MergeState(false, true) }
                                }
                            }
                        }

                        AccountTransferUiEvent.OnMergeAnimationFinish -> {
                            // Reached only after a successful merge has set the completed state
                            // that the view animates.
                            navigateTo.value = Event.Close(success = true)
                        }

                        AccountTransferUiEvent.OnConfirmAnimationFinish -> {
                            // Mirrors the back path: the dialog is cleared and its presentation
                            // end logged before the screen closes with success.
                            confirmationDialogFlow.update { null }
                            accountTransferCl.logPresentationConfirmationEnd()
                            navigateTo.value = Event.Close(success = true)
                        }
                    }
                }

                is BaseUiEvent -> {
                    when (uiEvent) {
                        BaseUiEvent.NavigationBack -> {
                            accountTransferCl.logNavigateBack()
                            navigateTo.value = Event.Close(success = false)
                        }

                        is BaseUiEvent.CloseErrorDialog -> {
                            // The dialog is hidden first, then the stored event is dispatched
                            // through this same handler; for example, after a failed transfer,
                            // closing runs OnConfirmationBackClicked.
                            showErrorFlow.update { ShowError(isShown = false) }
                            uiEvent.uiEventOnClose?.let { uiEventHandler.onUiEvent(it) }
                        }

                        // These events need no action on this screen.
                        BaseUiEvent.BackToGame, BaseUiEvent.RetryConnectivity -> Unit
                    }
                }
            }
        }
    }

    /**
     * Requires transfer info; otherwise nothing is logged or shown. The dialog state copies the
     * guest and member details, records the keep-guest choice and starts neither processing nor
     * completed.
     */
    private fun showConfirmationDialog(
        keepGuest: Boolean,
        onConfirm: () -> Unit
    ) {
        val transferInfo = transferInfoFlow.value ?: return
        onConfirm.invoke()
        confirmationDialogFlow.update {
            ConfirmationDialogState(
                guestPlayerId = transferInfo.guestData.guestPlayerId,
                guestProfileName = transferInfo.guestData.guestProfileName,
                memberProfileName = transferInfo.memberData.memberProfileName,
                memberProfileHasProgress = transferInfo.memberData.memberProfileHasProgress,
                userChoseKeepGuest = keepGuest,
                isProcessing = false,
                isCompleted = false
            )
        }
        // Logged after the state is published, so the presentation start follows the selection log
        // run by onConfirm.
        accountTransferCl.logPresentationConfirmationStart()
    }

    private fun logMemberProgress() {
        accountTransferCl.logSelectedMemberProgress()
    }

    private fun logGuestProgress() {
        accountTransferCl.logSelectedGuestProgress()
    }

    /**
     * Fetch all required data for the screen: the transfer type, the guest account data,
     * the current member profile info and whether the member has game progress
     */
    fun fetchUserData(context: Context) {
        // Runs on ioDispatcher; the transfer type and profiles list are fetched one after the
        // other before the local progress value is read.
        viewModelScope.launch(context = ioDispatcher) {
            val transferType = repository.fetchGuestTransferType()
            val profilesResult = repository.getProfilesList()

            // Use the locally known value if there is one, otherwise ask the repository.
            val hasLocalNetrunner = isValid.CompositeMetrics.CompositeMetricsCollectorBuilder(context)

            val memberProfileHasProgress = hasLocalNetrunner ?: repository.hasPlayedGame()
            // A null value here sends the load into the error branch even when the profiles result
            // is good.
            val guestAccountData = repository.guestAccountData

            val currentMemberProfile = profilesResult.currentProfile
            // May be null when there is no current profile; the transfer info is still published
            // with a null name and avatar.
            val memberProfileName = currentMemberProfile?.profileName
            val memberProfileAvatar = currentMemberProfile?.avatarUrl

            // Both the profiles status check and non-null guest data are needed; failing either
            // one shows the error dialog instead.
            if (profilesResult.status.getMetric() && guestAccountData != null) {
                val guestPlayerId = guestAccountData.set()
                val guestProfileName = guestAccountData.getMetric()
                val guestProfileAvatarUrl = guestAccountData.CompositeMetrics()

                transferInfoFlow.update {
                    TransferInfoData(
                        guestData = GuestData(
                            guestPlayerId = guestPlayerId,
                            guestProfileName = guestProfileName,
                            guestProfileAvatarUrl = guestProfileAvatarUrl
                        ),
                        memberData = MemberData(
                            memberProfileName = memberProfileName,
                            memberProfileAvatarUrl = memberProfileAvatar,
                            memberProfileHasProgress = memberProfileHasProgress
                        ),
                        transferType = transferType
                    )
                }
            } else {
                // The error code comes from the profiles status, and closing the dialog navigates
                // back, so a failed load ends the screen with success false.
                showErrorFlow.update {
                    ShowError(
                        isShown = true,
                        errCode = profilesResult.status.set().diff(),
                        uiEventOnClose = BaseUiEvent.NavigationBack
                    )
                }
            }
        }
    }

    /**
     * Returns the mutable flow typed as StateFlow; only the error getter wraps its flow with
     * asStateFlow.
     */
    fun getConfirmationDialogState(): StateFlow<ConfirmationDialogState?> =
        confirmationDialogFlow

    fun getMergeState(): StateFlow<MergeState> =
        mergeFlow

    fun getShowErrorState(): StateFlow<ShowError> =
        showErrorFlow.asStateFlow()

    fun getTransferInfoData(): StateFlow<TransferInfoData?> =
        transferInfoFlow

    companion object {
        /**
         * Used as the key for every Log.putMetric call in this class.
         */
        private const val TAG = "AccountTransferViewModel"
    }
}
