/*
 * Walks a failure's chain of causes to separate network trouble from every other error.
 */
package com.netflix.mediaclient.service.deviceauth.core

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import java.io.IOException

/** Maps a failure of the MSL step to a status: no network where the cause is the connection. */
class ErrorStatusMapper {
    fun toStatus(error: Throwable): Status {
        // Checks the error itself and every cause below it. An IOException wrapped in any
        // exception gives NO_NETWORK. A chain without one gives INTERNAL_ERROR.
        var cause: Throwable? = error
        while (cause != null) {
            if (cause is IOException || cause is EsnMigrationFailedNoNetworkException) {
                return CommonStatus.NO_NETWORK
            }
            cause = cause.cause
        }
        return CommonStatus.INTERNAL_ERROR
    }
}
