package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentHost

/**
 * The single sign-on token this game shares with the other games on the device. The shared store
 * ([AgentHost.getNgpStoreApi]) keeps no SSO token yet (SSO is off in the SDK config), so there is
 * none to delete.
 */
class SsoTokenManager(private val context: Context, private val registry: AgentHost) {
    fun deleteSsoToken(reason: String) {
        Log.d("nf_sso", "deleteSsoToken: %s", reason)
    }
}
