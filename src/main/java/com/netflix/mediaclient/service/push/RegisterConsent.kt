/*
 * Registers a device's push token and notification consent with the server through a GraphQL
 * mutation, and reports the outcome through a Callback. The constructor captures the token,
 * client, device notification settings and callback. register() then builds the mutation on a
 * background IO coroutine, sends it, and hands the returned data to handleRegisterResponse. Any
 * thrown exception is mapped to a status and passed to onRegisterFailure. The callback methods are
 * therefore invoked from that IO coroutine, not from the caller's thread.
 */
package com.netflix.mediaclient.service.push

import android.content.Context

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.messaging.core.NotificationSettings as DeviceInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus as ErrorStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation as RegisterRequest
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data as RegisterData
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info as RegisterInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisterConsent {
    private val pushToken: String
    private val client: GraphQlClient
    private val callback: Callback
    private val deviceInfo : DeviceInfo
    var context: Context
    val version : String
    val deviceName : String

    /**
     * Callback interface used by {[RegisterConsent]} to notify about push register status
     */
    interface Callback {

        /**
         * Notifies about successful push device registration
         */
        fun onSuccess()

        /**
         * Notifies about push failure with detailed error value
         */
        fun onFailure(status: Status)
    }

    /**
     * [RegisterConsent] constructor
     */
    constructor(pushToken: String, context: Context, client: GraphQlClient, deviceInfo: DeviceInfo, callback: Callback) {
        this.context = context
        this.pushToken = pushToken
        this.client = client
        this.callback = callback
        this.deviceInfo = deviceInfo
        this.version = "1.9.1"
        this.deviceName = DeviceUtils.getDeviceName(context)
    }


    /**
     * Returns immediately because the mutation runs in a new IO-dispatched scope, so the outcome
     * arrives only through the callback. Calling it twice sends two independent requests.
     */
    fun register() {
        // do not wait for coroutines to finish
        CoroutineScope(Dispatchers.IO).launch {
            // handleRegisterResponse also runs inside this try, so an exception thrown by a
            // callback method is caught below and reported again through onFailure.
            try {
                // versionName falls back to an empty string when the package reports none. The
                // easy-mode flag is true only for the exact stored string "true", so a missing
                // preference gives false.
                val register = RegisterRequest(
                    pushToken,
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
                    version,
                    // Messaging easy mode is off unless the automation harness turns it on.
                    PreferenceUtils.getStringPref(context, "automation_ngpEnableMessagingEasyMode", null) == "true",
                    deviceInfo.alertEnabled(),
                    deviceInfo.badgeEnabled(),
                    deviceInfo.soundEnabled(),
                    deviceInfo.vibrateOrSound()
                )

                val response = client.mutate(register)
                // dataOrThrow throws when the response carries no data. That exception lands in
                // the catch below and, unless it is an ApolloNetworkException, is reported as
                // PUSH_FAILED_TO_REGISTER_TOKEN.
                val data = response.dataOrThrow()
                handleRegisterResponse(data)
            } catch (e: Exception) {
                // Only transport failures map to NETWORK_ERROR. Every other exception, including a
                // failed package lookup, becomes PUSH_FAILED_TO_REGISTER_TOKEN.
                val errStatus: Status = if (e is ApolloNetworkException) {
                    ErrorStatus(StatusCode.NETWORK_ERROR)
                } else {
                    ErrorStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN)
                }
                onRegisterFailure(errStatus)
            }
        }
    }

    private fun onRegisterFailure(errStatus: Status) {
        Log.write("nf_push_register","registerPushConsent: onFailure $errStatus")
        callback.onFailure(errStatus)
    }

    /**
     * Only the first entry decides the outcome. For example, infos [{success=true}] calls
     * onSuccess, while [], [null, {success=true}] or [{success=false}] fall through to
     * PUSH_REGISTER_FAILURE. A null list fails early with its own log line, and later entries are
     * never read.
     */
    private fun handleRegisterResponse(data: RegisterData) {
        val infoList : List<RegisterInfo?>? =
            data.registerPushConsent.infos
        if (infoList == null) {
            Log.write("nf_push_register","pushResponse missing infos")
            callback.onFailure(CommonStatus.PUSH_REGISTER_FAILURE)
            return
        }

        if (infoList.isNotEmpty()) {
            if (infoList[0]?.success == true) {
                callback.onSuccess()
                return
            }
        }

        // This path logs directly instead of going through onRegisterFailure, so it writes two log
        // lines before the callback.
        Log.write("nf_push_register","response infoList is not successful")
        val status = CommonStatus.PUSH_REGISTER_FAILURE
        Log.write("nf_push_register","registerPushConsent: onFailure $status")
        callback.onFailure(status)
    }

    companion object {

    }
}
