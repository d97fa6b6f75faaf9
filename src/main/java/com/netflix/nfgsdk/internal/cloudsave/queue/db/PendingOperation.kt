package com.netflix.nfgsdk.internal.cloudsave.queue.db

/** A queued request without its content and time, as [RequestDao.getAll] lists it. */
data class PendingOperation(
    val profileGuid: String,
    val slotId: String,
    val requestUuid: String,
    val type: Int,
)
