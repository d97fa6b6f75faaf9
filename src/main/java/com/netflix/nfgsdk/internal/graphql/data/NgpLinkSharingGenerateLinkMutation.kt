/*
 * Sends a GraphQL mutation that asks the server to generate a link from an input object, and turns
 * the reply into typed Kotlin objects. The Apollo runtime gets the query text from document(),
 * writes the input as the $input variable through serializeVariables(), takes the compiled
 * selection tree from rootField(), and parses the response through adapter() into Data. Data wraps
 * one GenerateLink union result. Its __typename and three nullable fragment fields tell a success
 * carrying Link.url apart from the two error shapes that carry developerMessage. Equality and
 * hashing go by the input alone, so two instances with equal inputs count as the same operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEnd as GenerateLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import serialization.ResponseWriter

class NgpLinkSharingGenerateLinkMutation(
        val input: GenerateLinkInput
) : Mutation<NgpLinkSharingGenerateLinkMutation.Data> {
    companion object {
        /**
         * Every field selected here (link.url and each developerMessage) has a matching property
         * in the nested classes, so the two must be edited together. The ${'$'} escape yields a
         * literal dollar sign, which stops Kotlin from reading $input as a string template.
         */
        fun documentText() = "mutation NgpLinkSharingGenerateLink(${'$'}input: NGPLinks_GenerateLinkInput!) { ngpLinks_generateLink(input: ${'$'}input) { __typename ... on NGPLinks_GenerateLinkSuccess { link { url } } ... on NGPLinks_PayloadSizeLimitExceededError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }"
    }

    /**
     * Response parsing is handed to a separate adapter object that obj() wraps. A change to the
     * selection in documentText therefore needs the same change in that adapter.
     */
    override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.c.DeviceBatteryMetrics.GenerateLinkAdapter.obj()

    override fun document(): String = documentText()

    /**
     * Only input is compared, because it is the class's only property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpLinkSharingGenerateLinkMutation) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the input alone, which matches equals comparing nothing else.
        return input.hashCode()
    }

    /**
     * Returns a fixed identifier string rather than one derived from the document text, so editing
     * documentText does not change it.
     */
    override fun id(): String = "c1c80013-b1ba-40e6-a9f0-2350a74b73ec"

    override fun name(): String = "NgpLinkSharingGenerateLink"

    /**
     * Builds the compiled tree under the "data" key from the mutation type definition and
     * GenerateLinkSelections.root. That tree has to describe the same fields as documentText.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.mutationDefinition)
            .selections(com.netflix.nfgsdk.internal.graphql.data.selections.GenerateLinkSelections.root)
            .build()

    /**
     * Variable writing is handed to a separate adapter, which receives this whole instance rather
     * than only the input.
     */
    override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean): Unit = com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLinkSharingGenerateLinkMutationVariablesAdapter.serializeVariables(writer, this,
            customScalarAdapters)

    override fun toString(): String = "NgpLinkSharingGenerateLinkMutation(input=$input)"

    /**
     * The mutation field is non-null in both the document and this property, so a parsed Data
     * always holds exactly one GenerateLink.
     */
    data class Data(
        val ngpLinks_generateLink: GenerateLink
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpLinks_generateLink != other.ngpLinks_generateLink) return false
            return true
        }

        override fun hashCode(): Int = ngpLinks_generateLink.hashCode()

        override fun toString(): String = "Data(ngpLinks_generateLink=$ngpLinks_generateLink)"
    }

    data class Link(
        val url: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Link) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int = url.hashCode()

        override fun toString(): String = "Link(url=$url)"
    }

    /**
     * typename holds the concrete type name the server returned. The three nullable fields line up
     * with the three inline fragments in documentText, and a fragment whose type does not match
     * leaves its field null.
     */
    data class GenerateLink(
        val typename: String,
        val onGenerateLinkSuccess: OnGenerateLinkSuccess?,
        val onPayloadSizeLimitExceededError: OnPayloadSizeLimitExceededError?,
        val onLinkError: OnLinkError?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenerateLink) return false
            if (typename != other.typename) return false
            if (onGenerateLinkSuccess != other.onGenerateLinkSuccess) return false
            if (onPayloadSizeLimitExceededError != other.onPayloadSizeLimitExceededError) return false
            if (onLinkError != other.onLinkError) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in order with multiplier 31, and a null fragment adds 0. For
            // example, when all three fragments are null the result is typename.hashCode() × 31 ×
            // 31 × 31, which is typename.hashCode() × 29791.
            var result = typename.hashCode()
            result = 31 * result + (onGenerateLinkSuccess?.hashCode() ?: 0)
            result = 31 * result + (onPayloadSizeLimitExceededError?.hashCode() ?: 0)
            result = 31 * result + (onLinkError?.hashCode() ?: 0)
            return result
        }

        /**
         * Labels come from the schema's NGPLinks names rather than the Kotlin property names, so
         * log output will not match property names.
         */
        override fun toString(): String = "NgpLinks_generateLink(__typename=$typename, onNGPLinks_GenerateLinkSuccess=$onGenerateLinkSuccess, onNGPLinks_PayloadSizeLimitExceededError=$onPayloadSizeLimitExceededError, onNGPLinks_LinkError=$onLinkError)"
    }

    data class OnGenerateLinkSuccess(
        val link: Link
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnGenerateLinkSuccess) return false
            if (link != other.link) return false
            return true
        }

        override fun hashCode(): Int = link.hashCode()

        override fun toString(): String = "OnNGPLinks_GenerateLinkSuccess(link=$link)"
    }

    /**
     * The error type's developerMessage is nullable.
     */
    data class OnPayloadSizeLimitExceededError(
        val developerMessage: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPayloadSizeLimitExceededError) return false
            if (developerMessage != other.developerMessage) return false
            return true
        }

        override fun hashCode(): Int = developerMessage?.hashCode() ?: 0

        override fun toString(): String = "OnNGPLinks_PayloadSizeLimitExceededError(developerMessage=$developerMessage)"
    }

    /**
     * This class has the same shape as OnPayloadSizeLimitExceededError, but the type checks in
     * each equals keep two objects of different classes unequal even when their messages match.
     */
    data class OnLinkError(
        val developerMessage: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnLinkError) return false
            if (developerMessage != other.developerMessage) return false
            return true
        }

        /**
         * A null developerMessage hashes to 0.
         */
        override fun hashCode(): Int = developerMessage?.hashCode() ?: 0

        override fun toString(): String = "OnNGPLinks_LinkError(developerMessage=$developerMessage)"
    }
}
