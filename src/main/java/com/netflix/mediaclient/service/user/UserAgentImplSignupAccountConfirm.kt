/*
 * Runs the signup account-confirm step by passing the flow key, input fields and step callback
 * straight to the workflow's execute.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

internal suspend fun SignupAccountConfirmWorkflow.signupAccountConfirm(
    flowKey: String,
    ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
    callback: UserAgent.NgpSignupStepCallback
) {
    execute(flowKey, ngpSignupConfirmInputFields, callback)
}
