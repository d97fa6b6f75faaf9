/*
 * Read-only aliases that let the sign-in view model use one set of names over the generated
 * GraphQL types. Each getter forwards to the generated property without copying or converting it.
 */
package com.netflix.mediaclient.ui.auth

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason

// The sign-up flow state's fields as the sign-in view model reads them: an error's details are its
// alert, its code the reason; each text's value is its localized value; the flow's complete mode
// is the membership-active mode the account confirm leaves.

internal val SignupFlowState.Error.details: SignupFlowState.Alert? get() = alert

internal val SignupFlowState.Error.code: SignupErrorReason get() = reason

/**
 * Gives the schema's string for the reason rather than the Kotlin enum constant's name.
 */
internal val SignupErrorReason.value: String get() = rawValue

internal val SignupFlowState.Title.text: LocValue get() = locValue

internal val SignupFlowState.Message.text: LocValue get() = locValue

internal val SignupFlowState.Label.text: LocValue get() = locValue

internal val SignupFlowState.Label1.text: LocValue get() = locValue

/**
 * Only the membership-active branch counts as complete, and any other mode yields null.
 */
internal val ModeFields.onNGPSignupCompleteMode: ModeFields.OnNGPSignupMembershipActiveMode?
    get() = onNGPSignupMembershipActiveMode

/** An input's value, or null when absent. */
internal fun <V> Optional<V>.a(): V? = getOrNull()

/**
 * Property form of getGameTrialStatus. Unlike the repository's trialStatus, it has no UNKNOWN__
 * fallback, because the caller already holds an agent.
 */
internal val SdkConfigAgent.gameTrialStatus: NGP_GameTrialStatus get() = getGameTrialStatus()
