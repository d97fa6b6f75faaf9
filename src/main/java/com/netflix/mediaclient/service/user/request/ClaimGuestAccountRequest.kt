/*
 * Runs one claim mutation and turns every outcome into a single result. A thrown call becomes a
 * network error, the success member yields its message, and any other member becomes a server
 * error. Every failure goes through failure(), so each one is both logged as a transfer error and
 * returned.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.GuestModeTransfer
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PlayerClaimGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ClaimGuestInput

/**
 * Claims a guest player for the signed-in account through NgpPlayerClaimGuest. Written from the
 * user agent's one call: the string it passes is the mutation's one
 * input, the guest player id. The success outcome answers the server's message as data; any other
 * outcome, or a failed call, answers an error (SERVER_ERROR, or NET_GENERAL_NETWORK_ERROR when the
 * call itself failed) and is logged as a transfer error of [transferType].
 */
class ClaimGuestAccountRequest(
    private val context: Context,
    private val client: GraphQLClient,
    private val guestPlayerId: String,
    private val transferType: TransferType,
) {
    suspend fun execute(): NetflixResult<String> {
        // Any exception from the mutation or from dataOrThrow lands in this catch, so every such
        // case reports NET_GENERAL_NETWORK_ERROR, whatever the cause.
        val claim = try {
            client.mutate(PlayerClaimGuestMutation(NGPPlayer_ClaimGuestInput(guestPlayerId))).dataOrThrow().ngpplayerClaimGuest
        } catch (e: Exception) {
            Log.e("nf_ClaimGuestAccountRequest", "claim failed ${e.localizedMessage}")
            return failure(StatusCode.NET_GENERAL_NETWORK_ERROR, e.localizedMessage)
        }
        // The success member is checked first and is the only path that returns data, so a success
        // never reaches the error chain below.
        claim?.onClaimGuestSuccess?.let { return NetflixResult.withData(it.message) }
        // The error members are tried in this fixed order. If none is present, the raw typename
        // becomes the message, and a null claim gives a null message.
        val message = claim?.onGuestPlayerNotFound?.message ?: claim?.onGuestPlayerIsRegisteredMember?.message
            ?: claim?.onCurrentPlayerIsAGuestError?.message ?: claim?.onClaimGuestError?.message ?: claim?.__typename
        return failure(StatusCode.SERVER_ERROR, message)
    }

    private fun failure(code: StatusCode, message: String?): NetflixResult<String> {
        // A null message is logged as an empty string but returned as null.
        GuestModeTransfer.logTransferError(transferType, code.value, message ?: "")
        return NetflixResult.withError(code.value, message)
    }
}
