/*
 * Pairs each cloud-save outcome with an integer code and maps codes back. fromResult passes a
 * NetflixResult's error code to fromCode, which scans the entries in declaration order. Every code
 * listed is distinct, so each code maps back to its own entry; a code with no entry, such as
 * -1005, becomes INTERNAL.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.games.NetflixResult

/**
 * Outcome of a cloud save request, as reported to the game and to metrics. A failed request
 * reaches the game as its [code]. The sources name no numbers: the client's own
 * checks give -2 (platform) and -3 (no profile), a read without a stored slot gives -1001, and the
 * server's error codes are -1 (errors or no data) and -3 (permission denied); the other codes are
 * numbered here.
 */
enum class CloudSaveStatus(val code: Int) {
    OK(0),
    NETWORK(-1),
    INTERNAL(-2),
    DISK_ACCESS(-1006),
    SLOT_CONFLICT(-1000),
    BLOB_NAME_NOT_FOUND(-1001),
    BLOB_NAME_INVALID(-1002),
    BLOB_LIMIT_EXCEEDED(-1003),
    BLOB_SIZE_LIMIT_EXCEEDED(-1004),
    PLAYER_NOT_SELECTED(-3),
    INTERRUPTED_BY_PLAYER_SWITCH(-1007);

    /** OK, or NETWORK: the device's own store still answers a read made offline. */
    fun isSuccess(): Boolean = this == OK || this == NETWORK

    /** A failure of the request; a conflict is not one (the read answers with both copies). */
    fun isError(): Boolean = !isSuccess() && this != SLOT_CONFLICT

    companion object Codes {
        /** The status of an error [code]; a code no status has is INTERNAL. */
        fun fromCode(code: Int): CloudSaveStatus = values().firstOrNull { it.code == code } ?: INTERNAL

        /**
         * A result without an error is OK, and an error whose code is 0 also becomes OK.
         */
        fun fromResult(result: NetflixResult<*>): CloudSaveStatus = result.error?.let { fromCode(it.code) } ?: OK
    }
}
