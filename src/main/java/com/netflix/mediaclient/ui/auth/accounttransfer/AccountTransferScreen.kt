/*
 * Draws the account transfer from four view model state flows. Each is collected with
 * collectAsState, so any change recomposes the screen. Inside one full-size Box the transfer
 * content comes first, then the confirmation dialog, then the error dialog, so later layers sit
 * above earlier ones. Every callback becomes a UiEvent passed to the view model's single handler.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.ConfirmationDialog
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge.MergeContent
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer.GuestToProfileContent
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent

/**
 * The account transfer: once the view model has the guest's and the member's data, the choice
 * between their progress (guest to profile) or the merge, the confirmation dialog of a choice, and
 * the error of a refused step. Each control sends its event to the view model's handler.
 */
@Composable
fun AccountTransferScreen(viewModel: AccountTransferViewModel, modifier: Modifier = Modifier) {
    val transferInfo by viewModel.getTransferInfoData().collectAsState()
    val confirmationDialogState by viewModel.getConfirmationDialogState().collectAsState()
    val mergeState by viewModel.getMergeState().collectAsState()
    val showError by viewModel.getShowErrorState().collectAsState()
    val handler = viewModel.uiEventHandler
    Box(modifier = modifier.fillMaxSize()) {
        // Until transfer info arrives, only the dialogs can show. The content's own fillMaxSize
        // starts from a fresh Modifier, so the caller's modifier shapes only the Box.
        transferInfo?.let { data ->
            when (data.transferType) {
                TransferType.GUEST_TO_MEMBER -> GuestToProfileContent(data, handler, Modifier.fillMaxSize())
                TransferType.MERGE -> MergeContent(
                    data = data,
                    state = mergeState,
                    onContinue = { handler.onUiEvent(AccountTransferUiEvent.OnMerge) },
                    onDismiss = { handler.onUiEvent(AccountTransferUiEvent.OnMergeAnimationFinish) },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        // A null dialog state means no dialog; its three buttons map to confirm, back and the end
        // of the closing animation.
        confirmationDialogState?.let { state ->
            ConfirmationDialog(
                state = state,
                onContinue = { handler.onUiEvent(AccountTransferUiEvent.OnTransferConfirmed) },
                onBack = { handler.onUiEvent(AccountTransferUiEvent.OnConfirmationBackClicked) },
                onClose = { handler.onUiEvent(AccountTransferUiEvent.OnConfirmAnimationFinish) },
            )
        }
        // Closing wraps the state's uiEventOnClose in CloseErrorDialog, so that event reaches the
        // handler together with the close.
        if (showError.isShown) {
            ErrorDialog(
                onClose = { handler.onUiEvent(BaseUiEvent.CloseErrorDialog(uiEventOnClose = showError.uiEventOnClose)) },
                errorCode = showError.code,
            )
        }
    }
}
