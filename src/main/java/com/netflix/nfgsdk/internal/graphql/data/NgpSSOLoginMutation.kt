/*
 * Describes the NgpSSOLogin GraphQL mutation for Apollo. It holds the three variables, hands them
 * to the variables adapter for writing, and parses the reply through the response adapter into the
 * nested Data classes below. The server exchanges ssoToken for one of two results: a success
 * carrying the account and its profiles, or a failure carrying a cause and an optional localized
 * message. __typename in the reply tells which result came back.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SsoLoginAdapters as NgpSSOLoginMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.removeContext as NgpSSOLoginMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.e.Sysconf as NgpSSOLoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo as ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError as SSOLoginFailureCause
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Only ssoToken is passed to the ngpSSOLogin field. profileIconSize sets the image size of each
 * profile icon inside the accountFields fragment, and locale chooses the language of the failure
 * message. locale is the only nullable variable.
 */
data class NgpSSOLoginMutation(
    val ssoToken: String,
    val profileIconSize: ProfileIconSize,
    val locale: String?
) : Mutation<NgpSSOLoginMutation.Data> {
    override fun name(): String = "NgpSSOLogin"

    /**
     * Fixed identifier paired with OPERATION_DOCUMENT, which Apollo can send in place of the full
     * document text when persisted queries are used.
     */
    override fun id(): String = "301c963f-b8b4-4350-b7a3-e2f1ee98a102"

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.mutationDefinition).selections(
        NgpSSOLoginMutationSelections.diff()
    ).build()

    override fun adapter(): Adapter<Data> = NgpSSOLoginMutationResponseAdapter.SsoLogin.obj()

    override fun serializeVariables(writer: ResponseWriter, variables: CustomScalarAdapters, strictMode: Boolean) {
        NgpSSOLoginMutationVariablesAdapter.putMetric(writer, this, variables)
    }

    data class Data(val ngpSSOLogin: NgpSSOLogin?) : Mutation.Data

    /**
     * The two inline fragments are type conditions on one result. A reply fills the field whose
     * type matches __typename (NGPSSOLoginSuccess or NGPSSOLoginFailure) and leaves the other
     * null, so callers have to check both.
     */
    data class NgpSSOLogin(
        val __typename: String,
        val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
        val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?,
    )

    data class OnNGPSSOLoginSuccess(
        val account: Account
    )

    data class OnNGPSSOLoginFailure(
        val cause: SSOLoginFailureCause,
        val localizedString: LocalizedString?,
    )

    data class Account(val __typename: String, val accountFields: AccountFields)

    data class LocalizedString(val value: String?)

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "mutation NgpSSOLogin(\$ssoToken: String!, \$profileIconSize: ProfileIconSize!, \$locale: String) { ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
    }
}
