/*
 * One call handles one blob, which the caller names by namespace and key.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

/** Runs the request at the head of the queue of one blob (profile guid, slot id). */
interface QueueProcessor {
    suspend fun processQueue(namespace: String, key: String)
}
