/*
 * Sends a GraphQL mutation asking the server to remove a player block described by the input, and
 * parses the reply into typed Kotlin objects. The Apollo runtime reads document() for the text,
 * serializeVariables() to write $input, rootField() for the compiled selections, and adapter() to
 * build Data. Data holds one RemovePlayerBlock result. Its __typename and two nullable fragment
 * fields tell a success, which has an optional unblockedId, apart from a not-found error, which
 * has an optional description. Equality and hashing depend on the input only.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemovePlayerBlockMutationVariablesAdapter as NgpPlayerPrivacyRemoveBlockMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockInput as RemovePlayerBlockInput
import serialization.ResponseWriter

class NgpPlayerPrivacyRemoveBlockMutation(
        val input: RemovePlayerBlockInput
) : Mutation<NgpPlayerPrivacyRemoveBlockMutation.Data> {
    companion object {
        /**
         * The selected unblockedId and description fields map onto OnRemovePlayerBlockSuccess and
         * OnPlayerBlockNotFoundError, so any edit here needs matching property changes.
         */
        fun documentText() = "mutation NgpPlayerPrivacyRemoveBlock(${'$'}input: NGPPlayerPrivacy_RemovePlayerBlockInput!) { ngpPlayerPrivacy_removePlayerBlock(input: ${'$'}input) { __typename ... on NGPPlayerPrivacy_RemovePlayerBlockSuccess { unblockedId } ... on NGPPlayerPrivacy_PlayerBlockNotFoundError { description } } }"
    }

    /**
     * Parsing goes through the RemovePlayerBlock adapter object, which has to agree with the
     * document's selection set.
     */
    override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.adapter.RemovePlayerBlockMutationResponseAdapter.RemovePlayerBlock.obj()

    override fun document(): String = documentText()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpPlayerPrivacyRemoveBlockMutation) return false
        if (input != other.input) return false
        return true
    }

    /**
     * Matches equals, which compares only input.
     */
    override fun hashCode(): Int {
        return input.hashCode()
    }

    /**
     * Returns a fixed identifier string that does not follow edits to documentText.
     */
    override fun id(): String = "57daddb0-abe2-422d-8934-be535b09360a"

    override fun name(): String = "NgpPlayerPrivacyRemoveBlock"

    /**
     * The selections come from calling selections() rather than reading a property. They have to
     * mirror the fields in documentText.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.mutationDefinition)
            .selections(com.netflix.nfgsdk.internal.graphql.data.selections.RemovePlayerBlockSelections.selections())
            .build()

    /**
     * Variable writing goes through the imported variables-adapter alias, which is passed this
     * whole instance.
     */
    override fun serializeVariables(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean): Unit = NgpPlayerPrivacyRemoveBlockMutationVariablesAdapter.write(writer, this, customScalarAdapters)

    override fun toString(): String = "NgpPlayerPrivacyRemoveBlockMutation(input=$input)"

    /**
     * The removal field is non-null in the document, so Data always carries one RemovePlayerBlock.
     */
    data class Data(
        val ngpPlayerPrivacy_removePlayerBlock: RemovePlayerBlock
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpPlayerPrivacy_removePlayerBlock != other.ngpPlayerPrivacy_removePlayerBlock) return false
            return true
        }

        override fun hashCode(): Int = ngpPlayerPrivacy_removePlayerBlock.hashCode()

        override fun toString(): String = "Data(ngpPlayerPrivacy_removePlayerBlock=$ngpPlayerPrivacy_removePlayerBlock)"
    }

    /**
     * typename names the concrete result type. Each nullable field belongs to one inline fragment
     * and is null when the returned type is the other one.
     */
    data class RemovePlayerBlock(
        val typename: String,
        val onRemovePlayerBlockSuccess: OnRemovePlayerBlockSuccess?,
        val onPlayerBlockNotFoundError: OnPlayerBlockNotFoundError?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemovePlayerBlock) return false
            if (typename != other.typename) return false
            if (onRemovePlayerBlockSuccess != other.onRemovePlayerBlockSuccess) return false
            if (onPlayerBlockNotFoundError != other.onPlayerBlockNotFoundError) return false
            return true
        }

        override fun hashCode(): Int {
            // With both fragments null the result is typename.hashCode() × 31 × 31, which is
            // typename.hashCode() × 961. A non-null fragment adds its own hash at its step.
            var result = typename.hashCode()
            result = 31 * result + (onRemovePlayerBlockSuccess?.hashCode() ?: 0)
            result = 31 * result + (onPlayerBlockNotFoundError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "NgpPlayerPrivacy_removePlayerBlock(__typename=$typename, onNGPPlayerPrivacy_RemovePlayerBlockSuccess=$onRemovePlayerBlockSuccess, onNGPPlayerPrivacy_PlayerBlockNotFoundError=$onPlayerBlockNotFoundError)"
    }

    /**
     * Even on success, unblockedId may be null.
     */
    data class OnRemovePlayerBlockSuccess(
        val unblockedId: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnRemovePlayerBlockSuccess) return false
            if (unblockedId != other.unblockedId) return false
            return true
        }

        override fun hashCode(): Int = unblockedId?.hashCode() ?: 0

        override fun toString(): String = "OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(unblockedId=$unblockedId)"
    }

    /**
     * The not-found error carries only a nullable description.
     */
    data class OnPlayerBlockNotFoundError(
        val description: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPlayerBlockNotFoundError) return false
            if (description != other.description) return false
            return true
        }

        /**
         * A null description hashes to 0.
         */
        override fun hashCode(): Int = description?.hashCode() ?: 0

        override fun toString(): String = "OnNGPPlayerPrivacy_PlayerBlockNotFoundError(description=$description)"
    }
}
