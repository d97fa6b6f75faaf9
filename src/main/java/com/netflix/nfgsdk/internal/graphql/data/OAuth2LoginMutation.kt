/*
 * Describes the login GraphQL mutation for the Apollo runtime. It carries an authorization code, a
 * state value and a profile icon size as variables. Apollo sends DOCUMENT or id() with the
 * variables written by serializeVariables, then reads the reply through adapter() into Data. Data
 * nests the login result, the account and the shared AccountFields fragment. Instances built from
 * the same three arguments compare equal, so identical inputs describe the same request.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2LoginOperationResponseAdapter as OAuth2LoginMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AuthorizationCodeVariablesAdapter as OAuth2LoginMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.OAuth2LoginSelections as OAuth2LoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo as ProfileIconSize
import p3.ResponseWriter

/**
 * authorizationCode and state are nullable, matching the nullable String variables in DOCUMENT.
 * profileIconSize is required, matching the non-null ProfileIconSize! variable.
 */
class OAuth2LoginMutation(
	val authorizationCode: String?,
	val state: String?,
	val profileIconSize: ProfileIconSize
) : Mutation<OAuth2LoginMutation.Data> {
	override fun id() = "725bfa28-a2c1-4896-ae2d-b81d4fa5b4c4"
	override fun name() = "oAuth2Login"

	override fun document() = DOCUMENT

	/**
	 * The selection tree should mirror DOCUMENT, including the fragment fields, so that parsing
	 * sees the same shape the server is asked for.
	 */
	override fun rootField() = CompiledField.Builder("data", MutationType.mutationDefinition)
.selections(OAuth2LoginMutationSelections.selections).build()

	override fun adapter(): Adapter<Data> =
			OAuth2LoginMutationResponseAdapter.DataAdapter.obj()

	/**
	 * Writing is handed to the variables adapter, which receives this instance. diffPrimitives is
	 * not passed on.
	 */
	override fun serializeVariables(writer: ResponseWriter, diffHandlers: CustomScalarAdapters, diffPrimitives: Boolean) {
		OAuth2LoginMutationVariablesAdapter.serializeVariables(writer, this, diffHandlers)
	}

	override fun equals(other: Any?) = this === other || other is OAuth2LoginMutation
			&& other.authorizationCode == authorizationCode
			&& other.state == state
			&& other.profileIconSize == profileIconSize

	/**
	 * Each null string counts as 0. For example, with both strings null and profileIconSize
	 * hashing to 5, the result is (0 * 31 + 0) * 31 + 5 = 5.
	 */
	override fun hashCode(): Int =
			((authorizationCode?.hashCode() ?: 0) * 31 + (state?.hashCode() ?: 0)) * 31 + profileIconSize.hashCode()

	override fun toString(): String {
		return "OAuth2LoginMutation(authorizationCode=$authorizationCode, state=$state, profileIconSize=$profileIconSize)"
	}

	data class Data(
		val oAuth2Login: OAuth2Login
	) : Mutation.Data {
		override fun equals(other: Any?) = this === other || other is Data
				&& other.oAuth2Login == oAuth2Login

		override fun hashCode() = oAuth2Login.hashCode()

		override fun toString() = "Data(oAuth2Login=$oAuth2Login)"
	}

	/**
	 * Holds the server's __typename and the fields of the OAuth2LoginOutcome inline fragment. The
	 * fragment field is declared non-null, unlike the nullable fragment fields in the vend
	 * mutation.
	 */
	data class OAuth2Login(
		val __typename: String,
		val onOAuth2LoginOutcome: OnOAuth2LoginOutcome
	) {
		override fun equals(other: Any?) = this === other || other is OAuth2Login
				&& other.__typename == __typename
				&& other.onOAuth2LoginOutcome == onOAuth2LoginOutcome

		override fun hashCode(): Int =
				__typename.hashCode() * 31 + onOAuth2LoginOutcome.hashCode()

		override fun toString() = "OAuth2Login(__typename=$__typename, onOAuth2LoginOutcome=$onOAuth2LoginOutcome)"
	}

	data class OnOAuth2LoginOutcome(
		val account: Account
	) {
		override fun equals(other: Any?) = this === other || other is OnOAuth2LoginOutcome
				&& other.account == account

		override fun hashCode() = account.hashCode()

		override fun toString() = "OnOAuth2LoginOutcome(account=$account)"
	}

	/**
	 * The account's own fields are not listed here. They live in the AccountFields class, which
	 * matches the accountFields fragment spread inside account in DOCUMENT.
	 */
	data class Account(
		val __typename: String,
		val accountFields: AccountFields
	) {
		override fun equals(other: Any?) = this === other || other is Account
				&& other.__typename == __typename
				&& other.accountFields == accountFields

		override fun hashCode(): Int =
				__typename.hashCode() * 31 + accountFields.hashCode()

		override fun toString() = "Account(__typename=$__typename, accountFields=$accountFields)"
	}

	/**
	 * In the text, grantType is fixed to AUTHORIZATION_CODE, and the \$ escapes keep the variable
	 * markers literal in the Kotlin string. profileIconSize is used only inside profileFields,
	 * which is reached through the profiles of accountFields. Dropping either fragment would
	 * therefore leave that declared variable unused by the query.
	 */
	companion object {
		// GraphQL document of the mutation, including the fragments it uses
		val DOCUMENT: String
			get() = "mutation oAuth2Login(\$authorizationCode: String, \$state: String, \$profileIconSize: ProfileIconSize!) { oAuth2Login(grantType: AUTHORIZATION_CODE, authorizationCode: \$authorizationCode, state: \$state) { __typename ... on OAuth2LoginOutcome { account { __typename ...accountFields } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
	}
}
