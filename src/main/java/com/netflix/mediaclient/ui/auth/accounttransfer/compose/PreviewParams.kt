package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType

/**
 * Groups up all params needed for Compose Previews
 */
internal data class PreviewParams(
    val confirmationDialogState: ConfirmationDialogState? = null,
    val memberHasProgress: Boolean = true,
    val transferType: TransferType = TransferType.GUEST_TO_MEMBER,
    val showError: ShowError = ShowError(show = false, code = 0),
)
