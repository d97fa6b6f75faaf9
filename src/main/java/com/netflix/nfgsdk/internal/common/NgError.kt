/*
 * Two cases: the shared singleton Unknown, and Server, which carries a nullable message.
 */
package com.netflix.nfgsdk.internal.common

/** Why an SDK request gave no result (written from its callers): unknown, or the server's error. */
sealed class NgError {
    object Unknown : NgError()

    data class Server(val message: String?) : NgError()
}
