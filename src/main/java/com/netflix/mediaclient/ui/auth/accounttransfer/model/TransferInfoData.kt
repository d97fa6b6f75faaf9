/*
 * Immutable data holders that the view model fills and AccountTransferScreen reads.
 * TransferInfoData bundles one GuestData, one MemberData and the TransferType that picks which
 * content is drawn.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.model

/** What the account transfer screen shows: the guest, the member's current profile and the way the guest joins it. */
data class TransferInfoData(
    val guestData: GuestData,
    val memberData: MemberData,
    val transferType: TransferType,
)

/** The guest account whose progress is transferred: its player id (the claim names it), name and avatar. */
data class GuestData(
    val guestPlayerId: String,
    val guestProfileName: String?,
    val guestProfileAvatarUrl: String?,
) {
    /**
     * Alias that returns guestProfileAvatarUrl unchanged.
     */
    val guestAvatarUrl: String?
        get() = guestProfileAvatarUrl
}

/** The member's current profile: name, avatar and whether it has progress in this game. */
data class MemberData(
    val memberProfileName: String?,
    val memberProfileAvatarUrl: String?,
    val memberProfileHasProgress: Boolean,
)
