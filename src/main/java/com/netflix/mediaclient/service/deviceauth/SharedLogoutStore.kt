/*
 * Records this game's package, the account that signed out, and the current time as one logout
 * entry in the store shared by the device's games.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.games.internal.Clock
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** Writes the record of a logout to the store the games on the device share. */
object SharedLogoutStore {
    @JvmStatic
    fun writeLogoutTime(store: NgpStoreApi, context: Context, accountGuid: String) {
        store.writeLogoutStore(NgpStoreApi.LogoutStoreBlob(context.packageName, accountGuid, Clock.now()))
    }
}
