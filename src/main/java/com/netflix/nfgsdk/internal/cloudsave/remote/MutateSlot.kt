/*
 * Sends one save-slot GraphQL mutation for a slot and turns the server's answer into a
 * MutateSlotResponse. The constructor fixes the slot id, optional profile id, base64 payload,
 * request UUID, client and operation name. mutate() sends the payload with a CRC32 of it, then
 * reads the response in a fixed order: first the isNetworkError check, then the
 * ngpProgress_saveSlot field, then a branch on its __typename. Nothing changes after construction,
 * so each call to mutate() sends the same mutation again with the same requestUuid.
 */
package com.netflix.nfgsdk.internal.cloudsave.remote

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as CompositeMetrics
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation as MutateSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.LegacyNetflixAccessTokenGetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixAccessButtonRequest
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUiEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheck
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckError
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransfer
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd
import com.netflix.nfgsdk.internal.graphql.impl.hasPermissionDenied as isNetworkError
import com.netflix.nfgsdk.internal.graphql.impl.traceId

/**
 * Mutates Blob in remote storage for a specific [slotId].
 */
internal class MutateSlot(
    private val slotId: String,
    private val profileId: String?,
    private val base64String: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val operationName: String
) {
    /**
     * Every path that gets a response returns a MutateSlotResponse. Server outcomes are reported
     * through responseStatus, and exceptions from executeMutation are not caught here.
     */
    suspend fun mutate(): MutateSlotResponse {
        // The checksum comes from the same base64String that is sent. If the payload is ever
        // changed before sending, the checksum must be computed from the changed value.
        val response = userAgent.graphQLClient.executeMutation(
            MutateSlotMutation(
                slotId,
                profileId,
                base64String,
                CloudSaveUtils.crc32(base64String)
            ),
            null,
            operationName,
            false,
            requestUuid
        )

        // This check runs before data is read, so a response it flags ends as PLAYER_NOT_SELECTED
        // even if it also carries data. Only the trace id is kept.
        if (response.isNetworkError()) {
            return CloudSaveUtils.buildEntry(
                slotId,
                requestUuid,
                CompositeMetrics.PLAYER_NOT_SELECTED,
                null,
                null,
                response.traceId()
            )
        }

        // This is null when the response has no data or no save-slot field. The trace id is read
        // once and shared by every branch below.
        val mutateSlotMutation = response.data?.ngpProgress_saveSlot
        val traceId = response.traceId()

        // A missing mutation result falls to the final else branch and is reported as NETWORK.
        if (mutateSlotMutation != null) {
            // __typename names the result variant the server returned. The when compares it
            // against each type constant's name in order, and the first match wins.
            val errorCode = mutateSlotMutation.__typename

            return when {
                // On success the status is OK. The new snapshot id and timestamp come from the
                // success fragment, and base64String echoes the local payload that was sent.
                errorCode == NetflixAccessButtonRequest.type.name -> {
                    MutateSlotResponse(
                        responseStatus = CompositeMetrics.OK,
                        slotId = slotId,
                        errorDescription = null,
                        currentSnapshotId = mutateSlotMutation
                            .onNGPProgress_SaveSlotSuccess?.slot
                            ?.currentSnapshot
                            ?.snapshotLite
                            ?.id,
                        base64String = base64String,
                        requestUuid = requestUuid,
                        remoteTimestamp = mutateSlotMutation
                            .onNGPProgress_SaveSlotSuccess?.slot
                            ?.currentSnapshot
                            ?.snapshotLite
                            ?.createTimestamp.toString(),
                        traceId = traceId
                    )
                }
                // In this conflict case the server's current snapshot is returned: its id, its
                // downloaded base64 data in place of the local payload, and its timestamp. Any
                // null link in the chain leaves that field null.
                errorCode == PlayerAccessCheck.type().name -> {
                    MutateSlotResponse(
                        responseStatus = CompositeMetrics.SLOT_CONFLICT,
                        slotId = slotId,
                        currentSnapshotId = mutateSlotMutation
                            .onNGPProgress_SlotConflictError
                            ?.currentSnapshot
                            ?.snapshot
                            ?.id,
                        base64String = mutateSlotMutation
                            .onNGPProgress_SlotConflictError
                            ?.currentSnapshot
                            ?.snapshot
                            ?.directDownload
                            ?.base64Data,
                        errorDescription = null,
                        requestUuid = requestUuid,
                        remoteTimestamp = mutateSlotMutation
                            .onNGPProgress_SlotConflictError
                            ?.currentSnapshot
                            ?.snapshot
                            ?.createTimestamp?.toString(),
                        traceId = traceId
                    )
                }
                // This branch returns the same SLOT_CONFLICT status but carries no snapshot data.
                // Callers can only tell it apart from the previous case by the null snapshot
                // fields.
                errorCode == PlayerAccessGuestTransferEnd.type().name -> {
                    MutateSlotResponse(
                        responseStatus = CompositeMetrics.SLOT_CONFLICT,
                        slotId = slotId,
                        errorDescription = null,
                        currentSnapshotId = null,
                        base64String = null,
                        requestUuid = requestUuid,
                        remoteTimestamp = null,
                        traceId = traceId
                    )
                }
                // This variant is reported as INTERNAL, with nothing but ids and the trace id.
                errorCode == PlayerAccessCheckError.type().name -> {
                    CloudSaveUtils.buildEntry(
                        slotId,
                        requestUuid,
                        CompositeMetrics.INTERNAL,
                        null,
                        null,
                        traceId
                    )
                }
                // This variant is mapped to BLOB_LIMIT_EXCEEDED.
                errorCode == NetflixUiEnd.type.name -> {
                    CloudSaveUtils.buildEntry(
                        slotId,
                        requestUuid,
                        CompositeMetrics.BLOB_LIMIT_EXCEEDED,
                        null,
                        null,
                        traceId
                    )
                }
                // This variant is mapped to BLOB_SIZE_LIMIT_EXCEEDED, which is kept separate from
                // the status above.
                errorCode == LegacyNetflixAccessTokenGetEnd.type.name -> {
                    CloudSaveUtils.buildEntry(
                        slotId,
                        requestUuid,
                        CompositeMetrics.BLOB_SIZE_LIMIT_EXCEEDED,
                        null,
                        null,
                        traceId
                    )
                }
                // This is the only buildEntry call given a description: the validation fragment's
                // text in the fifth argument, where the other calls pass null. It stays null if
                // that fragment is absent.
                errorCode == PlayerAccessGuestTransfer.type().name -> {
                    CloudSaveUtils.buildEntry(
                        slotId,
                        requestUuid,
                        CompositeMetrics.BLOB_NAME_INVALID,
                        null,
                        mutateSlotMutation
                            .onNGPProgress_ValidationError
                            ?.description,
                        traceId
                    )
                }
                else -> {
                    // No specific error mapping given, return error.
                    CloudSaveUtils.buildEntry(
                        slotId,
                        requestUuid,
                        CompositeMetrics.NETWORK,
                        null,
                        null,
                        traceId
                    )
                }
            }
        } else {
            // No mutation result in the response.
            return CloudSaveUtils.buildEntry(
                slotId,
                requestUuid,
                CompositeMetrics.NETWORK,
                null,
                null,
                traceId
            )
        }
    }
}
