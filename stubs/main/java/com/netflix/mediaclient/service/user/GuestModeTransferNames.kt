// Names: the obfuscated names the account transfer view model reads the local "member played
// before" setting by (isValid.CompositeMetrics.CompositeMetricsCollectorBuilder(context)), handing
// on to GuestModeTransfer.hasMemberPlayedBefore.
package com.netflix.mediaclient.service.user

import android.content.Context

object isValid {
    object CompositeMetrics {
        fun CompositeMetricsCollectorBuilder(context: Context): Boolean? = GuestModeTransfer.hasMemberPlayedBefore(context)
    }
}
