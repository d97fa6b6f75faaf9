package com.netflix.nfgsdk.internal.storage

import com.netflix.mediaclient.service.AgentHost
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The store the SDK shares between games on one device. Only its creation and the device id blob
 * type are here so far; its reads and writes come with the storage part.
 */
interface NgpStoreApi {
    class NgpDeviceIdStoreBlob

    /** The last logout on the device: the game ([writer] package) and account it happened in. */
    class LogoutStoreBlob(private val writer: String, val accountGuid: String, val logoutTime: Long) {
        fun getWriter(): String = writer
    }

    fun writeLogoutStore(blob: LogoutStoreBlob)

    /** Reads the last logout; [callback] gets it if it finds it valid, else null. */
    fun readLogoutStore(callback: ReadCallback<LogoutStoreBlob>)

    /** Told when a read of the shared store is done. */
    interface ReadCallback<T> {
        fun isResponseValid(ngpStoreBlob: T?): Boolean

        fun onNgpStoreReadDone(ngpStoreBlob: T?)
    }

    companion object {
        @JvmStatic
        fun create(platformContext: PlatformClientContext, host: AgentHost): NgpStoreApi =
            object : NgpStoreApi {
                private var logoutStore: LogoutStoreBlob? = null

                override fun writeLogoutStore(blob: LogoutStoreBlob) {
                    logoutStore = blob
                }

                override fun readLogoutStore(callback: ReadCallback<LogoutStoreBlob>) {
                    val blob = logoutStore
                    callback.onNgpStoreReadDone(if (callback.isResponseValid(blob)) blob else null)
                }
            }
    }
}
