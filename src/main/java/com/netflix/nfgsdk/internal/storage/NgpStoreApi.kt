/*
 * Defines the shared store's blobs and its read and write contract, and builds the one
 * implementation. In it, each blob is Gson JSON inserted into the content provider under a fixed
 * name and read back from the first row's first column. The companion hooks StorageNotifier once,
 * when it is first loaded. Each create call replaces that hook with one that rereads the device id
 * and hands it to the diagnostics report and the websocket device cookie, so only the latest store
 * answers an MSL update.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.ContentValues
import android.net.Uri
import com.netflix.mediaclient.service.AgentHost
import com.netflix.mediaclient.service.DiagnosticsReporter
import com.netflix.mediaclient.service.websocket.DeviceCookie
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.cp.NgpContentProvider
import com.netflix.nfgsdk.internal.storage.cp.StorageNotifier
import java.util.UUID

/**
 * The store the SDK shares between games on one device: its blobs (the last logout, the device
 * id, a single sign-on token) are kept in the game's [NgpContentProvider], read and written through
 * it by name, so that they outlast a restart and another game can read them.
 */
interface NgpStoreApi {
    /** The device's id, which the games on the device share. */
    class NgpDeviceIdStoreBlob(val deviceId: String)

    /** The last logout on the device: the game ([writer] package) and account it happened in. */
    class LogoutStoreBlob(private val writer: String, val accountGuid: String, val logoutTime: Long) {
        fun getWriter(): String = writer
    }

    fun writeLogoutStore(blob: LogoutStoreBlob)

    /** Reads the last logout; [callback] gets it if it finds it valid, else null. */
    fun readLogoutStore(callback: ReadCallback<LogoutStoreBlob>)

    /** Reads the device id; the first game on the device to read it makes it. */
    fun readDeviceIdStore(): NgpDeviceIdStoreBlob

    /** The single sign-on token a game on the device left for the others, or null. */
    fun readSsoToken(): String?

    fun deleteSsoToken()

    /** Told when a read of the shared store is done. */
    interface ReadCallback<T> {
        fun isResponseValid(ngpStoreBlob: T?): Boolean

        fun onNgpStoreReadDone(ngpStoreBlob: T?)
    }

    /**
     * These names become the last path segment of the provider URI, and so the provider's
     * preference keys.
     */
    companion object {
        private const val LOGOUT = "logout"
        private const val DEVICE_ID = "deviceId"
        private const val SSO_TOKEN = "ssoToken"

        /** What the running platform's store does once the MSL agent has made its client. */
        @Volatile
        private var onMslUpdated: Runnable? = null

        /**
         * Runs once, when the companion is first loaded; the listener reads the volatile field at
         * call time, so it does nothing until create has set it.
         */
        init {
            StorageNotifier.addListener { onMslUpdated?.run() }
        }

        @JvmStatic
        fun create(platformContext: PlatformClientContext, host: AgentHost): NgpStoreApi =
            object : NgpStoreApi {
                private val resolver = platformContext.getContext().contentResolver
                private val gson = platformContext.getGson()

                // The authority is the package name from platformContext followed by .ngpstore,
                // and the blob name is the one path segment the provider keys on.
                private fun uri(name: String) = Uri.parse("content://${platformContext.getPackageName()}.ngpstore/$name")

                // Returns null when the resolver gives no cursor or a cursor with no row; only
                // column 0 of the first row is read, and use closes the cursor.
                private fun read(name: String): String? =
                    resolver.query(uri(name), null, null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }

                private fun write(name: String, blob: String) {
                    resolver.insert(uri(name), ContentValues().apply { put(NgpContentProvider.BLOB, blob) })
                }

                override fun writeLogoutStore(blob: LogoutStoreBlob) = write(LOGOUT, gson.toJson(blob))

                // A missing blob reaches isResponseValid as null, and any blob the callback
                // rejects is delivered as null, so the callback decides what counts as a usable
                // logout.
                override fun readLogoutStore(callback: ReadCallback<LogoutStoreBlob>) {
                    val blob = read(LOGOUT)?.let { gson.fromJson(it, LogoutStoreBlob::class.java) }
                    callback.onNgpStoreReadDone(if (callback.isResponseValid(blob)) blob else null)
                }

                // On an empty store, the first read makes a random UUID, writes it as JSON and
                // returns it; later reads parse that stored JSON, so they return the same id.
                override fun readDeviceIdStore(): NgpDeviceIdStoreBlob =
                    read(DEVICE_ID)?.let { gson.fromJson(it, NgpDeviceIdStoreBlob::class.java) }
                        ?: NgpDeviceIdStoreBlob(UUID.randomUUID().toString()).also { write(DEVICE_ID, gson.toJson(it)) }

                override fun readSsoToken(): String? = read(SSO_TOKEN)

                override fun deleteSsoToken() {
                    resolver.delete(uri(SSO_TOKEN), null, null)
                }
            }.also { store ->
                // The device is known to the server once the MSL agent has made its client: its id
                // goes with the init report and as the websocket's device cookie.
                onMslUpdated = Runnable {
                    // This read also creates and stores the id if none exists yet.
                    val deviceId = store.readDeviceIdStore()
                    DiagnosticsReporter.deviceIdStore = deviceId
                    DeviceCookie.setValue(deviceId.deviceId)
                }
            }
    }
}
