// Names: the obfuscated name MenuActionHandler checks whether a profile must still create its handle
// by (CpuFrequencyMetricsCollector.CompositeMetrics), handing on to UserAgentUtils.needsHandle.
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

object CpuFrequencyMetricsCollector {
    fun CompositeMetrics(profile: UserProfile?): Boolean = UserAgentUtils.needsHandle(profile)
}
