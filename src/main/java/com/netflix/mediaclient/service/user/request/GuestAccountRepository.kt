/*
 * Holds only the result type and the log tag used in guest account creation; it keeps no state.
 */
package com.netflix.mediaclient.service.user.request

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The outcome of creating a guest account ([GuestAccountCreator]), written from its uses there:
 * the created account's fields with the sign-up state, or the failure status with the state the
 * server sent, if any.
 */
object GuestAccountRepository {
    fun getLogTag(): String = "nf_guestaccount_create"

    /**
     * Sealed, so a when over Result must handle both outcomes. Only Success guarantees account
     * fields, and the flow state may be null in either outcome.
     */
    sealed class Result {
        class Success(val accountCreationResult: SignupFlowState?, val accountFields: AccountFields) : Result()

        class Failure(val status: Status, val result: SignupFlowState?) : Result()
    }
}
