/*
 * Supplies a fixed sequence of five PreviewParams variants, so a preview using this provider
 * renders once per variant. The first keeps every default; each later entry overrides one field:
 * member progress set to false, a merge transfer, a confirmation dialog, or an error with show set
 * to true and code -4.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Extension of PreviewParameterProvider that generates a PreviewParams object from an easy to read
 * of parameters only provided, allowing for straightforward Compose Previews
 */
internal class PreviewParameterWrapperProvider : PreviewParameterProvider<PreviewParams> {
    /**
     * The dialog variant turns on the loading spinner and the guest profile, while both avatar
     * flags stay false.
     */
    override val values: Sequence<PreviewParams> = sequenceOf(
        PreviewParams(),
        PreviewParams(memberHasProgress = false),
        PreviewParams(
            transferType = TransferType.MERGE,
        ),
        PreviewParams(
            confirmationDialogState = ConfirmationDialogState(
                playerId = "guestPlayerId",
                guestName = "Guest Name",
                profileName = "Profile Name",
                shouldShowLoadingSpinner = true,
                shouldShowGuestProfile = true,
                shouldShowAvatarCouldNotDownload = false,
                shouldShowAvatarExplanationText = false,
            ),
        ),
        PreviewParams(
            showError = ShowError(show = true, code = -4),
        )
    )
}
