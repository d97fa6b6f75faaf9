/*
 * Lists the events the account transfer screen sends to its view model's handler. Each is a data
 * object with no fields, so one instance serves every send.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on the account transfer screens. */
sealed interface AccountTransferUiEvent : UiEvent {
    /** Keep the member profile's progress (guest to profile). */
    data object OnUsingProfileProgress : AccountTransferUiEvent

    /** Keep the guest's progress (guest to profile). */
    data object OnUsingGuestProgress : AccountTransferUiEvent

    /** Continue in the confirmation dialog: the guest is claimed. */
    data object OnTransferConfirmed : AccountTransferUiEvent

    /** Back in the confirmation dialog. */
    data object OnConfirmationBackClicked : AccountTransferUiEvent

    /** Continue on the merge screen: the guest is claimed and its progress kept. */
    data object OnMerge : AccountTransferUiEvent

    /**
     * Sent by the merge content's dismiss callback in AccountTransferScreen.
     */
    data object OnMergeAnimationFinish : AccountTransferUiEvent

    /**
     * Sent by the confirmation dialog's close callback in AccountTransferScreen.
     */
    data object OnConfirmAnimationFinish : AccountTransferUiEvent
}
