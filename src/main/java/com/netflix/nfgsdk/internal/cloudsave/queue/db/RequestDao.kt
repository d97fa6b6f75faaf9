/*
 * A queue over request_table: insert numbers and stores an entry, getEntry reads a blob's head,
 * and delete removes one request by its full key.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

/** Access to request_table; implemented by [RequestDao_Impl]. */
interface RequestDao {
    /** Queues [entry] behind every stored entry: it takes the highest stored sequentialId plus one. */
    suspend fun insert(entry: RequestEntry) {
        // With stored ids 4 and 7, the entry gets 8.
        entry.sequentialId = getMaxSequentialId() + 1
        insertEntry(entry)
    }

    suspend fun insertEntry(entry: RequestEntry)

    suspend fun count(): Int

    suspend fun getEntry(profileGuid: String, slotId: String): RequestEntry?

    suspend fun getMaxSequentialId(): Long

    suspend fun delete(profileGuid: String, slotId: String, requestUuid: String)

    suspend fun getAll(): List<PendingOperation>
}
