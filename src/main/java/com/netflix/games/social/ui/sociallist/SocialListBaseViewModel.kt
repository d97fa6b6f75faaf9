/*
 * Routes SocialListUiEvent values to the invite, friend, block and report operations on
 * SocialRepo, and publishes their progress as StateFlows for the UI. Per-player action states live
 * in one nested flow that is rebuilt atomically on each change. The single loaded player and the
 * block and report sheets each have their own LoadState flow, plus a Job that is cancelled before
 * new work starts. Failures go through showError with a follow-up SocialListUiEvent, and
 * onCloseErrorDialog feeds that event back into this handler.
 */
package com.netflix.games.social.ui.sociallist

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.cl.SocialClLogger
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.PlayerReport
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ia.a_2
import ia.d_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Subclasses pass their AppView up to SocialBaseViewModel and may override the three reset and
 * dismiss hooks. clLogger is internal, so code elsewhere in the module can reach it.
 */
abstract class SocialListBaseViewModel(
    private val repo: SocialRepo,
    view: AppView,
    internal val clLogger: SocialClLogger,
) : SocialBaseViewModel(view) {

    companion object {
        private const val TAG = "SocialListViewModel"
    }

    /**
     * Each handle lets a newer request, or a dismiss or reset, cancel the coroutine still in
     * flight, so a late result cannot overwrite newer state.
     */
    private var reportSheetJob: Job? = null
    private var blockSheetJob: Job? = null
    private var playerJob: Job? = null

    /**
     * Stays Idle until loadPlayer runs; subclasses write to this same flow through
     * mutablePlayerState().
     */
    private val playerFlow: MutableStateFlow<LoadState<SocialPlayer>> = MutableStateFlow(LoadState.Idle)
    /**
     * Pairs the AppView that opened the sheet with its player load; AppView.UNKNOWN to Idle is the
     * resting value that dismissBlockSheet restores.
     */
    private val blockSheetFlow: MutableStateFlow<Pair<AppView, LoadState<SocialPlayer>>> =
        MutableStateFlow(AppView.UNKNOWN to LoadState.Idle)
    private val reportSheetFlow: MutableStateFlow<Pair<AppView, LoadState<SocialPlayer>>> =
        MutableStateFlow(AppView.UNKNOWN to LoadState.Idle)

    /**
     * Built on the first clEventHandler() call rather than during construction, and it receives
     * this view model.
     */
    private val lazyClEventHandler: Lazy<ClEventHandler> = lazy { SocialListClEventHandler(this, view) }

    /**
     * LoadPlayer and RefreshPlayer both end in loadPlayer, which cancels any earlier load first.
     */
    private val eventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(event: UiEvent) {
            if (event is SocialListUiEvent) {
                when (event) {
                    is SocialListUiEvent.AcceptInvite -> acceptIncomingInvite(event.playerId, event.resetStateOnSuccess)
                    is SocialListUiEvent.DeclineInvite -> declineIncomingInvite(event.playerId, event.resetStateOnSuccess)
                    // Close emits a navigation value only; the screen's observer of navigation()
                    // performs the close.
                    SocialListUiEvent.Close -> closeScreen()
                    is SocialListUiEvent.SendFriendInvite -> sendFriendInvite(event.playerId, event.resetStateOnSuccess)
                    is SocialListUiEvent.RemoveFriend -> removeFriend(event.playerId)
                    is SocialListUiEvent.LoadPlayer -> loadPlayer(event.playerId)
                    is SocialListUiEvent.RefreshPlayer -> loadPlayer(event.playerId)
                    is SocialListUiEvent.ResetPlayerState -> resetPlayerState(event.fromError, event.nextEvent)
                    is SocialListUiEvent.ClearActionState -> clearActionState(event.playerId, event.action)
                    is SocialListUiEvent.ShowBlockSheet -> showBlockSheet(event.player, event.view)
                    is SocialListUiEvent.BlockPlayer -> blockPlayer(event.playerId)
                    is SocialListUiEvent.DismissBlockSheet -> dismissBlockSheet(event.fromError, event.nextEvent)
                    is SocialListUiEvent.UnblockPlayer -> unblockPlayer(event.playerId, event.resetStateOnSuccess)
                    is SocialListUiEvent.ShowReportSheet -> showReportSheet(event.player, event.view)
                    is SocialListUiEvent.ReportPlayer -> reportPlayer(event.report)
                    is SocialListUiEvent.DismissReportSheet -> dismissReportSheet(event.fromError, event.nextEvent)
                }
            } else {
                // The qualified super call reaches the parent's handler, not the override below,
                // which returns this object and would recurse forever.
                super@SocialListBaseViewModel.getUiEventHandler().onUiEvent(event)
            }
        }
    }

    /**
     * Keyed first by player id, then by SocialAction, so several actions on several players can be
     * tracked at once.
     */
    private val actionStatesFlow: MutableStateFlow<d_2<String, d_2<SocialAction, LoadState<Unit>>>> =
        MutableStateFlow(a_2.c())

    override fun getUiEventHandler(): UiEventHandler = eventHandler

    /**
     * Marked final so subclasses cannot skip the replay. If the closed dialog carries a
     * SocialListUiEvent, it is routed through this class's handler. The ClearActionState,
     * ResetPlayerState and Dismiss events given to ShowError in this class are of that kind.
     */
    final override fun onCloseErrorDialog(event: BaseUiEvent.CloseErrorDialog) {
        super.onCloseErrorDialog(event)
        val eventOnClose = event.uiEventOnClose
        if (eventOnClose is SocialListUiEvent) {
            getUiEventHandler().onUiEvent(eventOnClose)
        }
    }

    fun clEventHandler(): ClEventHandler = lazyClEventHandler.value

    /**
     * Returns the same MutableStateFlow that playerState() exposes read-only.
     */
    protected fun mutablePlayerState(): MutableStateFlow<LoadState<SocialPlayer>> = playerFlow

    fun playerState(): StateFlow<LoadState<SocialPlayer>> = playerFlow.asStateFlow()

    fun blockSheetState(): StateFlow<Pair<AppView, LoadState<SocialPlayer>>> = blockSheetFlow.asStateFlow()

    fun reportSheetState(): StateFlow<Pair<AppView, LoadState<SocialPlayer>>> = reportSheetFlow.asStateFlow()

    fun actionStates(): StateFlow<d_2<String, d_2<SocialAction, LoadState<Unit>>>> = actionStatesFlow.asStateFlow()

    /**
     * Cancels a pending load, then returns to Idle before forwarding nextEvent, so a reset can
     * chain into another event such as LoadPlayer.
     */
    protected open fun resetPlayerState(fromError: Boolean, nextEvent: UiEvent?) {
        playerJob?.cancel()
        playerFlow.value = LoadState.Idle
        nextEvent?.let { getUiEventHandler().onUiEvent(it) }
    }

    protected open fun dismissBlockSheet(fromError: Boolean, nextEvent: UiEvent?) {
        blockSheetJob?.cancel()
        blockSheetFlow.value = AppView.UNKNOWN to LoadState.Idle
        nextEvent?.let { getUiEventHandler().onUiEvent(it) }
    }

    /**
     * Mirrors dismissBlockSheet, except that nextEvent is typed as SocialListUiEvent.
     */
    protected open fun dismissReportSheet(fromError: Boolean, nextEvent: SocialListUiEvent?) {
        reportSheetJob?.cancel()
        reportSheetFlow.value = AppView.UNKNOWN to LoadState.Idle
        nextEvent?.let { getUiEventHandler().onUiEvent(it) }
    }

    private fun closeScreen() {
        navigation().postValue(SocialListNavigation.Close)
    }

    /**
     * Example: states holding p1 to {INVITE: Success}, followed by setActionState("p1", BLOCK,
     * Loading), yields p1 to {INVITE: Success, BLOCK: Loading}, and other players are untouched.
     * update retries on concurrent writes, so parallel action coroutines do not drop each other's
     * entries.
     */
    private fun setActionState(
        playerId: String,
        action: SocialAction,
        state: LoadState<Unit>,
    ) {
        actionStatesFlow.update { states ->
            val allStates = states.toMutableMap()
            val playerStates = allStates.getOrDefault(playerId, a_2.c()).toMutableMap()
            playerStates[action] = state
            allStates[playerId] = a_2.f(playerStates)
            a_2.f(allStates)
        }
    }

    /**
     * Removes only the one action. The player's key stays in the outer map even when its inner map
     * ends up with no actions.
     */
    private fun clearActionState(playerId: String, action: SocialAction) {
        actionStatesFlow.update { states ->
            val allStates = states.toMutableMap()
            val playerStates = allStates.getOrDefault(playerId, a_2.c()).toMutableMap()
            playerStates.remove(action)
            allStates[playerId] = a_2.f(playerStates)
            a_2.f(allStates)
        }
    }

    // Runs the action, tracks its state per player and optionally refreshes the player afterwards.
    private fun invokeSocialActionWithStateUpdate(
        playerId: String,
        action: SocialAction,
        block: suspend (String) -> NetflixResult<SocialOperationResult>,
        refreshPlayer: Boolean = true,
        resetStateOnSuccess: Boolean = false,
        showErrorOnFailure: Boolean = true,
    ) {
        // Set before launching so the UI shows progress at once, not only after the coroutine is
        // dispatched.
        setActionState(playerId, action, LoadState.Loading)
        viewModelScope.launch {
            val result = block(playerId)
            val error = result.error
            // An error gives Failure. Success gives Idle when resetStateOnSuccess is true, so the
            // entry reads as no action, and Success(Unit) otherwise.
            val state: LoadState<Unit> = if (error != null) {
                Log.e(TAG, "invokeSocialActionWithStateUpdate: ${error.code} ${error.message}")
                if (showErrorOnFailure) {
                    // Closing the dialog replays ClearActionState, which drops the Failure entry
                    // for this player and action.
                    showError(ShowError(true, error.code, SocialListUiEvent.ClearActionState(playerId, action)))
                }
                LoadState.Failure(error)
            } else if (resetStateOnSuccess) {
                LoadState.Idle
            } else {
                LoadState.Success(Unit)
            }
            // Refreshes only when the call returned data. Its result is not used here, and because
            // it runs before the final setActionState, the action reads as Loading until the
            // refresh finishes.
            if (refreshPlayer && result.data != null) {
                repo.getPlayer(playerId)
            }
            setActionState(playerId, action, state)
        }
    }

    /**
     * Accept, decline, invite and unblock let the event choose resetStateOnSuccess. Remove, block
     * and report keep the defaults: refresh on, error dialog on, and Success left in place.
     */
    private fun acceptIncomingInvite(playerId: String, resetStateOnSuccess: Boolean) {
        Log.d(TAG, "acceptIncomingInvite: $playerId")
        invokeSocialActionWithStateUpdate(
            playerId,
            SocialAction.ACCEPT_INVITE,
            { repo.acceptInvite(playerId) },
            resetStateOnSuccess = resetStateOnSuccess,
        )
    }

    private fun declineIncomingInvite(playerId: String, resetStateOnSuccess: Boolean) {
        Log.d(TAG, "declineIncomingInvite: $playerId")
        invokeSocialActionWithStateUpdate(
            playerId,
            SocialAction.DECLINE_INVITE,
            { repo.declineInvite(playerId) },
            resetStateOnSuccess = resetStateOnSuccess,
        )
    }

    private fun sendFriendInvite(playerId: String, resetStateOnSuccess: Boolean) {
        Log.d(TAG, "sendFriendInvite: $playerId")
        invokeSocialActionWithStateUpdate(
            playerId,
            SocialAction.INVITE,
            { repo.sendFriendInvite(playerId) },
            resetStateOnSuccess = resetStateOnSuccess,
        )
    }

    private fun removeFriend(playerId: String) {
        Log.d(TAG, "removeFriend: $playerId")
        invokeSocialActionWithStateUpdate(playerId, SocialAction.REMOVE_FRIEND, { repo.removeFriend(playerId) })
    }

    private fun blockPlayer(playerId: String) {
        Log.d(TAG, "blockPlayer: $playerId")
        invokeSocialActionWithStateUpdate(playerId, SocialAction.BLOCK, { repo.blockPlayer(playerId) })
    }

    private fun unblockPlayer(playerId: String, resetStateOnSuccess: Boolean) {
        Log.d(TAG, "unblockPlayer: $playerId")
        invokeSocialActionWithStateUpdate(
            playerId,
            SocialAction.UNBLOCK,
            { repo.unblockPlayer(playerId) },
            resetStateOnSuccess = resetStateOnSuccess,
        )
    }

    /**
     * Tracked under report.playerId, so a report shares that player's action map with the other
     * actions.
     */
    private fun reportPlayer(report: PlayerReport) {
        Log.d(TAG, "reportPlayer: ${report.playerId}")
        invokeSocialActionWithStateUpdate(report.playerId, SocialAction.REPORT, { repo.reportPlayer(report) })
    }

    /**
     * Cancelling first means only the most recent playerId can reach Success. On failure the flow
     * stays Loading until the error dialog's ResetPlayerState(true) sets it back to Idle.
     */
    fun loadPlayer(playerId: String) {
        playerJob?.cancel()
        playerFlow.value = LoadState.Loading
        playerJob = viewModelScope.launch {
            val result = repo.getPlayer(playerId)
            val player = result.data
            if (player != null) {
                mutablePlayerState().value = LoadState.Success(player)
            } else {
                showError(ShowError(true, result.error?.code, SocialListUiEvent.ResetPlayerState(true)))
            }
        }
    }

    fun showBlockConfirmationBottomSheet(playerId: String, view: AppView) {
        Log.d(TAG, "showBlockConfirmationBottomSheet: $playerId")
        blockSheetJob?.cancel()
        // Loading is written from a launched coroutine rather than inline, so it is dispatched on
        // viewModelScope. This coroutine is not stored in blockSheetJob.
        viewModelScope.launch {
            blockSheetFlow.value = view to LoadState.Loading
        }
        // Checked synchronously from the current flow value. When offline, the sheet fetch never
        // starts; the error uses code -7, and closing it dismisses the sheet.
        if (!isNetworkAvailable().value) {
            showError(ShowError(true, -7, SocialListUiEvent.DismissBlockSheet(true)))
            return
        }
        blockSheetJob = viewModelScope.launch {
            val result = repo.getPlayer(playerId)
            val player = result.data
            if (player != null) {
                // showBlockSheet cancels blockSheetJob, which is the coroutine running this line.
                // The assignment that follows still happens, since there is no suspension point
                // between the cancel and the write.
                showBlockSheet(player, view)
            } else {
                showError(ShowError(true, result.error?.code, SocialListUiEvent.DismissBlockSheet(true)))
            }
        }
    }

    /**
     * Same flow as the block sheet, but it drives reportSheetFlow and reportSheetJob.
     */
    fun showReportConfirmationBottomSheet(playerId: String, view: AppView) {
        Log.d(TAG, "showReportConfirmationBottomSheet: $playerId")
        reportSheetJob?.cancel()
        viewModelScope.launch {
            reportSheetFlow.value = view to LoadState.Loading
        }
        if (!isNetworkAvailable().value) {
            showError(ShowError(true, -7, SocialListUiEvent.DismissReportSheet(true)))
            return
        }
        reportSheetJob = viewModelScope.launch {
            val result = repo.getPlayer(playerId)
            val player = result.data
            if (player != null) {
                showReportSheet(player, view)
            } else {
                showError(ShowError(true, result.error?.code, SocialListUiEvent.DismissReportSheet(true)))
            }
        }
    }

    /**
     * Also reached directly through ShowBlockSheet when the caller already holds the player; the
     * cancel stops a pending fetch from replacing this value.
     */
    fun showBlockSheet(player: SocialPlayer, view: AppView) {
        blockSheetJob?.cancel()
        blockSheetFlow.value = view to LoadState.Success(player)
    }

    /**
     * The cancel likewise stops a pending showReportConfirmationBottomSheet fetch from overwriting
     * the player set here.
     */
    fun showReportSheet(player: SocialPlayer, view: AppView) {
        reportSheetJob?.cancel()
        reportSheetFlow.value = view to LoadState.Success(player)
    }
}
