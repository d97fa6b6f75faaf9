package com.netflix.nfgsdk.internal.cloudsave.remote

import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus as CompositeMetrics

/**
 * Result of a slot mutation request.
 */
data class MutateSlotResponse(
    val responseStatus: CompositeMetrics,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?,
    val traceId: String?
)
