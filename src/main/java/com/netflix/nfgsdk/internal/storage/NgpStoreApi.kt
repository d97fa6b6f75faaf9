package com.netflix.nfgsdk.internal.storage

import com.netflix.mediaclient.service.AgentHost
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The store the SDK shares between games on one device. Only its creation and the device id blob
 * type are here so far; its reads and writes come with the storage part.
 */
interface NgpStoreApi {
    class NgpDeviceIdStoreBlob

    companion object {
        @JvmStatic
        fun create(platformContext: PlatformClientContext, host: AgentHost): NgpStoreApi =
            object : NgpStoreApi {}
    }
}
