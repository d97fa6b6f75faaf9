/*
 * Reads one slot with a query built from sessionId and returns a single SlotResult. An error code
 * in the reply is turned into a status through CloudSaveStatus.fromCode. Otherwise the __typename
 * of the ngpProgressSlot payload selects OK with the current snapshot, BLOB_NAME_NOT_FOUND or
 * BLOB_NAME_INVALID, and anything else becomes NETWORK. sessionId is the slot name in every
 * result, and metricName and the trace id are reported beside it.
 */
package com.netflix.nfgsdk.internal.cloudsave.request

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse as SlotResult
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as ResultFactory
import com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery as SlotQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUi
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransfer
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd
import com.netflix.nfgsdk.internal.graphql.impl.resultCode as errorCode
import com.netflix.nfgsdk.internal.graphql.impl.traceId as requestId

/**
 * The constructor order differs from CollectorMetricsRequest, with sessionId first here, so
 * positional callers must keep the two apart.
 */
class MetricsRequest(
    private val sessionId: String,
    private val agent: UserAgent,
    private val metricName: String
) {
    suspend fun metrics(): SlotResult {
        val query = SlotQuery(sessionId)

        val apolloClient = agent.graphQLClient

        // metricName is the request's uuid, sent as its synthetic request id; sessionId is the slot
        // name that goes into SlotQuery.
        val response = apolloClient.executeQuery(query, null, metricName)

        // An error code in the response maps straight to a failed result
        response.errorCode()?.let { errorCode ->
            return ResultFactory.buildEntry(
                sessionId,
                metricName,
                CloudSaveStatus.fromCode(errorCode),
                null,
                null,
                response.requestId()
            )
        }

        // This is read only when no error code was found, and null data or a null payload skips
        // the when and ends as NETWORK.
        val details = response.data?.ngpProgressSlot

        val requestId = response.requestId()

        // The returned type name tells which outcome the server reported
        details?.let {
            when (it.__typename) {
                // A slot with no current snapshot still counts as OK, with its id, data and
                // timestamp fields all null.
                NetflixUi.type.name -> return SlotResult(
                    CloudSaveStatus.OK,
                    sessionId,
                    details.onNGPProgress_Slot?.currentSnapshot?.snapshot?.id,
                    details.onNGPProgress_Slot?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                    null,
                    metricName,
                    details.onNGPProgress_Slot?.currentSnapshot?.snapshot?.createTimestamp?.toString(),
                    requestId
                )
                PlayerAccessGuestTransferEnd.type().name -> return ResultFactory.buildEntry(
                    sessionId,
                    metricName,
                    CloudSaveStatus.BLOB_NAME_NOT_FOUND,
                    null,
                    null,
                    requestId
                )
                // This is the only branch that passes the server's validation description through
                // as a message.
                PlayerAccessGuestTransfer.type().name -> return ResultFactory.buildEntry(
                    sessionId,
                    metricName,
                    CloudSaveStatus.BLOB_NAME_INVALID,
                    null,
                    details.onNGPProgress_ValidationError?.description,
                    requestId
                )
            }
        }

        // This is also the result for any type name outside the three matched above.
        return ResultFactory.buildEntry(
            sessionId,
            metricName,
            CloudSaveStatus.NETWORK,
            null,
            null,
            requestId
        )
    }
}
