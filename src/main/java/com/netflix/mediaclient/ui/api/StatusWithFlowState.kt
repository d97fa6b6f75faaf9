package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** The outcome of a sign-in or sign-up step and the signup flow state it left, if any. */
data class StatusWithFlowState(val status: Status, val flowState: SignupFlowState?)
