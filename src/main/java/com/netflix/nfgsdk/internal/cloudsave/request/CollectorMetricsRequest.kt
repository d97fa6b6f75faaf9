/*
 * Sends one mutation built from collectorId and collectorKey through the agent's GraphQL client
 * and turns the reply into a single SlotResult. The isPlayerNotSelected check runs first and
 * yields PLAYER_NOT_SELECTED. Otherwise the __typename of the ngpProgress_deleteSlot payload picks
 * OK, SLOT_CONFLICT, BLOB_NAME_NOT_FOUND or BLOB_NAME_INVALID, and a missing payload or unmatched
 * type name falls through to NETWORK. Every result carries collectorId (or the server's slot id),
 * metricName and the response trace id.
 */
package com.netflix.nfgsdk.internal.cloudsave.request

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse as SlotResult
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as ResultFactory
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollectorInitializer as SlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GuestModeSetupEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheck
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransfer
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd
import com.netflix.nfgsdk.internal.graphql.impl.hasPermissionDenied as isPlayerNotSelected
import com.netflix.nfgsdk.internal.graphql.impl.traceId as requestId

/**
 * Holds only the arguments for one call; each collect call builds and sends a fresh mutation, so
 * nothing is cached between calls.
 */
class CollectorMetricsRequest(
    private val collectorId: String,
    private val collectorKey: String?,
    private val metricName: String,
    private val agent: UserAgent,
    private val sessionId: String
) {
    suspend fun collect(): SlotResult {
        val query = SlotMutation(collectorId, collectorKey)

        val apolloClient = agent.graphQLClient

        // collectorId and collectorKey travel inside the mutation, while sessionId and metricName
        // are passed beside it.
        val response = apolloClient.executeMutation(query, null, sessionId, false, metricName)

        // This check runs before the payload is read, so this status wins even when the reply also
        // holds data.
        if (response.isPlayerNotSelected()) {
            return ResultFactory.buildEntry(
                collectorId,
                metricName,
                CloudSaveStatus.PLAYER_NOT_SELECTED,
                null,
                null,
                response.requestId()
            )
        }

        // This is null when the reply has no data or no payload, which skips the when below and
        // ends as NETWORK.
        val details = response.data?.ngpProgress_deleteSlot
        val requestId = response.requestId()

        // The returned type name tells which outcome the server reported
        details?.let {
            when (it.__typename) {
                // On success the server's echoed slot id is preferred, with collectorId used when
                // the success fragment or its id is null, and the last snapshot id is returned
                // beside it.
                GuestModeSetupEnd.diff.name -> return SlotResult(
                    CloudSaveStatus.OK,
                    details.onNGPProgress_DeleteSlotSuccess?.slotClientId ?: collectorId,
                    details.onNGPProgress_DeleteSlotSuccess?.lastSnapshotId,
                    null,
                    null,
                    metricName,
                    null,
                    requestId
                )
                // On conflict the server's current snapshot id, base64 data and creation timestamp
                // (as a string) are returned, and any null link in that chain leaves that field
                // null.
                PlayerAccessCheck.type().name -> return SlotResult(
                    CloudSaveStatus.SLOT_CONFLICT,
                    collectorId,
                    details.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.id,
                    details.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                    null,
                    metricName,
                    details.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.createTimestamp?.toString(),
                    requestId
                )
                PlayerAccessGuestTransferEnd.type().name -> return ResultFactory.buildEntry(
                    collectorId,
                    metricName,
                    CloudSaveStatus.BLOB_NAME_NOT_FOUND,
                    null,
                    null,
                    requestId
                )
                // This is the only branch that passes a message, the validation error's
                // description, into the fifth argument.
                PlayerAccessGuestTransfer.type().name -> return ResultFactory.buildEntry(
                    collectorId,
                    metricName,
                    CloudSaveStatus.BLOB_NAME_INVALID,
                    null,
                    details.onNGPProgress_ValidationError?.description,
                    requestId
                )
            }
        }

        return ResultFactory.buildEntry(
            collectorId,
            metricName,
            CloudSaveStatus.NETWORK,
            null,
            null,
            requestId
        )
    }
}
