/*
 * Exposes the shared failure status as a static field, so Java code can read StatusCodes.FAILURE
 * directly.
 */
package com.netflix.mediaclient.android.app

/** The menu's name for the common statuses it compares a result with. */
object StatusCodes {
    @JvmField
    val FAILURE: Status = CommonStatus.FAILURE
}
