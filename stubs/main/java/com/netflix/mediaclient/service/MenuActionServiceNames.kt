// Names: the obfuscated name MenuActionHandler reads the platform's client context by
// (createMetrics.set()), handing on to currentPlatformClientContext.
package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

object createMetrics {
    fun set(): PlatformClientContext? = currentPlatformClientContext()
}
