/*
 * Holds one guest account as an immutable value: each identity field may be null, the two flags
 * never are, and a changed copy comes from the data class copy function.
 */
package com.netflix.mediaclient.service.user

/**
 * What the SDK keeps of a guest account (see [GuestAccountDataManager], which stores it as one
 * JSON preference).
 */
data class GuestAccountData(
    val playerId: String?,
    val profileName: String?,
    val avatarUrl: String?,
    val fullHandle: String?,
    val authCode: String?,
    val profileGuid: String?,
    val userChoseGuestProgress: Boolean,
    val isInTransferProcess: Boolean,
) {
    /** The guest account is known by its profile's guid. */
    fun getGuestAccountId(): String? = profileGuid

    /** The guest's player id and its account's key, as a player transfer names them. */
    fun getGuestId(): String? = playerId

    /**
     * Same value as getGuestAccountId, the profile guid.
     */
    fun getGuestKey(): String? = getGuestAccountId()

    /** Called by `GuestModeTransfer.isGuestAccount`; no code says more, so kept data counts as a guest's. */
    fun isGuest(): Boolean = true
}
