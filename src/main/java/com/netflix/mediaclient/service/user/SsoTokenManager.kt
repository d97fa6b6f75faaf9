/*
 * Deletes the shared token through the host's store and logs why.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentHost

/**
 * The single sign-on token this game shares with the other games on the device, kept in the
 * shared store ([AgentHost.getNgpStoreApi]).
 */
class SsoTokenManager(private val context: Context, private val registry: AgentHost) {
    /**
     * The reason only goes to the debug log; the deletion is the same for every reason.
     */
    fun deleteSsoToken(reason: String) {
        Log.d("nf_sso", "deleteSsoToken: %s", reason)
        registry.getNgpStoreApi().deleteSsoToken()
    }
}
