/*
 * Holds the confirmation dialog's state as an immutable data class. It adds read-only aliases for
 * some fields and a companion invoke that builds the state from seven positional arguments.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.model

/**
 * The transfer's confirmation dialog: whose progress the player chose to keep ([userChoseKeepGuest]),
 * the names it shows, and the claim's progress ([isProcessing] while the server is asked,
 * [isCompleted] once it accepted).
 */
data class ConfirmationDialogState(
    val guestPlayerId: String,
    val guestProfileName: String?,
    val memberProfileName: String?,
    val memberProfileHasProgress: Boolean,
    val userChoseKeepGuest: Boolean,
    val isProcessing: Boolean,
    val isCompleted: Boolean,
) {
    /**
     * The aliases only rename: each getter returns the matching constructor field, so a copy call
     * must still name the original fields.
     */
    val guestName: String?
        get() = guestProfileName

    val memberHasProgress: Boolean
        get() = memberProfileHasProgress

    val isInProgress: Boolean
        get() = isProcessing

    val isConfirmed: Boolean
        get() = isCompleted

    /**
     * Each argument fills the constructor field at the same position, whatever its name.
     */
    companion object {
        /** The state under the names the previews give its fields, in the same order. */
        operator fun invoke(
            playerId: String,
            guestName: String?,
            profileName: String?,
            shouldShowLoadingSpinner: Boolean,
            shouldShowGuestProfile: Boolean,
            shouldShowAvatarCouldNotDownload: Boolean,
            shouldShowAvatarExplanationText: Boolean,
        ) = ConfirmationDialogState(
            playerId, guestName, profileName, shouldShowLoadingSpinner, shouldShowGuestProfile,
            shouldShowAvatarCouldNotDownload, shouldShowAvatarExplanationText,
        )
    }
}
