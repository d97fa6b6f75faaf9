package com.netflix.mediaclient.android.app

/** The status `service/msl/CompositeMetrics` answers a bad MSL challenge with. */
object CompositeMetrics {
    @JvmField
    val FAILED: NetflixStatus = CommonStatus.FAILURE
}
