/*
 * Turns the user agent's callback-based registration configuration fetch into a suspend call. It
 * also gives short names for reading the sign-up part of the answer and that part's flow state.
 */
package com.netflix.mediaclient.ui.impl

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * The names SdkUiImpl reads the user agent's registration configuration by: the configuration
 * fetch's answer (its response, null when the fetch failed), the sign-up it opens and its flow state.
 */

internal class RegistrationConfig(val response: NgpRegistrationConfigurationMutation.Data?)

/**
 * Suspends until one of the two callbacks fires. Success wraps the data, while failure resumes
 * with a null response and drops the status. The call therefore does not throw on failure, and
 * callers must check response for null.
 */
internal suspend fun UserAgent.getRegistrationConfig(): RegistrationConfig = suspendCancellableCoroutine { continuation ->
    getNgpRegistrationConfiguration(object : UserAgent.NgpRegistrationConfigCallback {
        override fun onRegistrationConfigSuccess(registrationConfig: NgpRegistrationConfigurationMutation.Data) =
            continuation.resume(RegistrationConfig(registrationConfig))

        override fun onRegistrationConfigFail(status: Status) = continuation.resume(RegistrationConfig(null))
    })
}

/**
 * Reads ngpSignupInit from the answer; getSignupFlowState below then reads signupFlowState from
 * that.
 */
internal fun NgpRegistrationConfigurationMutation.Data.registrationConfiguration() = ngpSignupInit

internal fun NgpRegistrationConfigurationMutation.NgpSignupInit.getSignupFlowState() = signupFlowState
