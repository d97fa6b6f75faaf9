/*
 * Gives the guest welcome names for the login-config and sign-up fields it reads. Each alias
 * returns the generated field as is, nulls included.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields

// The login configuration and the sign-up flow state as the guest welcome reads them: the
// welcome's description, the play-as-guest (start guest mode) and sign-in buttons' labels, each
// text's value; a created guest's flow is in the membership-active (signed-in) mode.

internal val AuthRepository.FetchLoginConfigResult.config: NgpLoginConfigurationQuery.Data get() = data

/**
 * The nullable entry of the login-config chain.
 */
internal fun NgpLoginConfigurationQuery.Data.loginConfiguration(): NgpLoginConfigurationQuery.NgpLoginConfiguration? =
    ngpLoginConfiguration

internal fun NgpLoginConfigurationQuery.NgpLoginConfiguration.welcomeDescription() = welcomeDescription

internal fun NgpLoginConfigurationQuery.WelcomeDescription.text(): String? = value

internal fun NgpLoginConfigurationQuery.NgpLoginConfiguration.playAsGuestCta() = startGuestMode

internal fun NgpLoginConfigurationQuery.StartGuestMode.label() = label

/**
 * Label and Label1 are separate generated types for the two buttons, so each needs its own text().
 */
internal fun NgpLoginConfigurationQuery.Label.text(): String? = value

internal fun NgpLoginConfigurationQuery.NgpLoginConfiguration.signInCta() = signIn

internal fun NgpLoginConfigurationQuery.SignIn.label() = label

internal fun NgpLoginConfigurationQuery.Label1.text(): String? = value

/**
 * Null when the mode fields carry no membership-active part.
 */
internal fun ModeFields.modeDetails(): ModeFields.OnNGPSignupMembershipActiveMode? = onNGPSignupMembershipActiveMode
