/*
 * Describes a GraphQL mutation that revokes push consent for one device token, for the Apollo
 * runtime. The single property pushDeviceToken is the operation's variable. serializeVariables
 * hands this instance to a variables adapter, which writes it for the $pushDeviceToken variable
 * the document declares. rootField pairs the mutation root type with prebuilt selections, and the
 * adapter from adapter() parses the reply into Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RevokePushConsentAdapters as NgpRevokePushConsentMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PushDeviceTokenVariablesAdapter as NgpRevokePushConsentMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentSelections as NgpRevokePushConsentMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import p3.ResponseWriter

/**
 * As a data class, equals and hashCode come from pushDeviceToken alone, so two mutations built
 * with the same token compare equal.
 */
data class NgpRevokePushConsentMutation(
    val pushDeviceToken: String
) : Mutation<NgpRevokePushConsentMutation.Data> {
    override fun id(): String {
        return "4bfa8dd0-684e-472e-89ed-983cd5ea8713"
    }

    override fun name(): String {
        return "NgpRevokePushConsent"
    }

    override fun document(): String {
        return MutationDocument.text
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.mutationDefinition)
                .selections(NgpRevokePushConsentMutationSelections.selections)
                .build()
    }

    override fun adapter(): Adapter<Data> {
        return NgpRevokePushConsentMutationAdapter.RevokePushConsentAdapter.obj()
    }

    override fun serializeVariables(writer: ResponseWriter, scalarTypeAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        NgpRevokePushConsentMutationVariablesAdapter.serializeVariables(writer, this, scalarTypeAdapters)
    }

    data class Data(
        val revokePushConsent: RevokePushConsent
    ) : Mutation.Data

    /**
     * The list, each entry and each success flag may all be null, so a caller must check all three
     * levels before reading a result.
     */
    data class RevokePushConsent(
        val infos: List<Info?>?
    )

    data class Info(
        val success: Boolean?
    )

    companion object MutationDocument {
        /**
         * osType is fixed to ANDROID in the document text, and only the token travels as a
         * variable. The backslash stops Kotlin from reading $pushDeviceToken as string
         * interpolation.
         */
        val text: String
            get() = "mutation NgpRevokePushConsent(\$pushDeviceToken: String!) { revokePushConsent(revoke: { token: \$pushDeviceToken osType: ANDROID } ) { infos { success } } }"
    }
}
