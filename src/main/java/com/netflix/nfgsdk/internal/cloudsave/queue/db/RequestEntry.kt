/*
 * Carries one queued request's fields; only sequentialId is mutable and defaults to zero.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

data class RequestEntry(
    var sequentialId: Long = 0,
    val profileGuid: String,
    val slotId: String,
    val base64Content: String?,
    val localSystemTimeMs: Long,
    val requestUuid: String,
    val type: Int,
)
