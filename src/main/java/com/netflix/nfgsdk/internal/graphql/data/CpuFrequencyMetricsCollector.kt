/*
 * Describes a GraphQL mutation that sends a friendship invitation. An instance wraps the
 * invitation input and hands itself to SendInvitationVariablesAdapter to write the $input
 * variable. It also supplies the mutation text, its name and its root selections. The reply is
 * read through the adapter from DeviceBatteryMetricsCollector into a CompositeMetrics holding one
 * NgpFriendshipSendInvitation. That object carries __typename plus six nullable members, one for
 * each inline fragment in the document. Every class here compares and hashes by value, so two
 * operations built from equal inputs are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.c.DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.adapter.SendInvitationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SendInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_SendInvitationInput as DiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import p3.g_2

/**
 * The input is the only per-instance state; every other member returns the same value for all
 * instances, so equality, hashing and the serialized variables all depend on input alone.
 */
class CpuFrequencyMetricsCollector(
    @get:JvmName("input") val input: DiscreteEvent
) : m0_2<CpuFrequencyMetricsCollector.CompositeMetrics> {
    /**
     * Fixed identifier, the same literal for every instance whatever the input.
     */
    override fun id(): String = "d5c87ce7-ea34-410d-977f-391e6fbee7a3"

    /**
     * Delegates to the companion property so the mutation text lives in one place.
     */
    override fun document(): String = operationDocument

    /**
     * Matches the operation name written in operationDocument; change both together.
     */
    override fun name(): String = "NgpFriendshipSendInvitation"

    /**
     * The response is parsed through the adapter nested in DeviceBatteryMetricsCollector, which
     * yields the CompositeMetrics declared below.
     */
    override fun adapter(): a_2<CompositeMetrics> = DeviceBatteryMetricsCollector.SendInvitationAdapter.obj()

    /**
     * withDefaults is not forwarded; the call passes this operation itself, so the variables
     * adapter reads input from it.
     */
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: z_2,
        withDefaults: Boolean
    ) {
        SendInvitationVariablesAdapter.serializeVariables(writer, this , customScalarAdapters)
    }

    /**
     * Describes the root field named data, typed by the schema's mutation definition, with
     * SendInvitationSelections.root as its selections.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", LoggingSchema.mutationDefinition).d(SendInvitationSelections.root).c()

    /**
     * Compares only input, the sole constructor value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpuFrequencyMetricsCollector) return false
        return this.input == other.input
    }

    /**
     * Hashes the same single field that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return this.input.hashCode()
    }

    /**
     * Labels the output with the operation name plus a Mutation suffix rather than the class name,
     * e.g. NgpFriendshipSendInvitationMutation(input=...).
     */
    override fun toString(): String = "NgpFriendshipSendInvitationMutation(input=$input)"

    /**
     * The getter returns a literal, so every call yields identical text; the dollar signs are
     * escaped so that Kotlin does not treat $input as a string template.
     */
    companion object {
        // GraphQL text of the mutation sent to the server
        @get:JvmName("operationDocument")
        val operationDocument: String
            get() = "mutation NgpFriendshipSendInvitation(\$input: NGPFriendship_SendInvitationInput!) { ngpFriendship_sendInvitation(input: \$input) { __typename ... on NGPFriendship_SendInvitationSuccess { receiverId } ... on NGPFriendship_DuplicateInvitationError { description } ... on NGPFriendship_FriendshipAlreadyExistsError { description } ... on NGPFriendship_SendInvitationError { description } ... on NGPFriendship_CurrentPlayerFriendshipLimitError { description } ... on NGPFriendship_AssociatedPlayerFriendshipLimitError { description } } }"
    }

    /**
     * Top-level reply data wrapping the one mutation field; the field is non-null, so a reply
     * without it cannot be held in this type.
     */
    class CompositeMetrics(
        @get:JvmName("ngpFriendship_sendInvitation") val ngpFriendship_sendInvitation: NgpFriendshipSendInvitation
    ) : com.apollographql.apollo.api.Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompositeMetrics) return false
            return this.ngpFriendship_sendInvitation == other.ngpFriendship_sendInvitation
        }

        override fun hashCode(): Int {
            return this.ngpFriendship_sendInvitation.hashCode()
        }

        override fun toString(): String = "Data(ngpFriendship_sendInvitation=$ngpFriendship_sendInvitation)"
    }

    /**
     * __typename is non-null and names the concrete type the server returned. Each nullable member
     * corresponds to one inline fragment in operationDocument, so adding a fragment means adding a
     * member here and in equals, hashCode and toString.
     */
    class NgpFriendshipSendInvitation(
        @get:JvmName("__typename") val __typename: String,
        @get:JvmName("onNGPFriendship_SendInvitationSuccess") val onNGPFriendship_SendInvitationSuccess: SendInvitationSuccess?,
        @get:JvmName("onNGPFriendship_DuplicateInvitationError") val onNGPFriendship_DuplicateInvitationError: DuplicateInvitationError?,
        @get:JvmName("onNGPFriendship_FriendshipAlreadyExistsError") val onNGPFriendship_FriendshipAlreadyExistsError: FriendshipAlreadyExistsError?,
        @get:JvmName("onNGPFriendship_SendInvitationError") val onNGPFriendship_SendInvitationError: SendInvitationError?,
        @get:JvmName("onNGPFriendship_CurrentPlayerFriendshipLimitError") val onNGPFriendship_CurrentPlayerFriendshipLimitError: CurrentPlayerFriendshipLimitError?,
        @get:JvmName("onNGPFriendship_AssociatedPlayerFriendshipLimitError") val onNGPFriendship_AssociatedPlayerFriendshipLimitError: AssociatedPlayerFriendshipLimitError?
    ) {
        /**
         * Checks __typename first, then each fragment member in declaration order, returning false
         * at the first mismatch; two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpFriendshipSendInvitation) return false
            if (this.__typename != other.__typename) return false
            if (this.onNGPFriendship_SendInvitationSuccess != other.onNGPFriendship_SendInvitationSuccess) return false
            if (this.onNGPFriendship_DuplicateInvitationError != other.onNGPFriendship_DuplicateInvitationError) return false
            if (this.onNGPFriendship_FriendshipAlreadyExistsError != other.onNGPFriendship_FriendshipAlreadyExistsError) return false
            if (this.onNGPFriendship_SendInvitationError != other.onNGPFriendship_SendInvitationError) return false
            if (this.onNGPFriendship_CurrentPlayerFriendshipLimitError != other.onNGPFriendship_CurrentPlayerFriendshipLimitError) return false
            if (this.onNGPFriendship_AssociatedPlayerFriendshipLimitError != other.onNGPFriendship_AssociatedPlayerFriendshipLimitError) return false
            return true
        }

        /**
         * Folds the same seven fields as equals with multiplier 31, counting null as 0. With all
         * six fragments null the result is __typename.hashCode() times 31^6, wrapping on Int
         * overflow.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = 31 * result + (this.onNGPFriendship_SendInvitationSuccess?.hashCode() ?: 0)
            result = 31 * result + (this.onNGPFriendship_DuplicateInvitationError?.hashCode() ?: 0)
            result = 31 * result + (this.onNGPFriendship_FriendshipAlreadyExistsError?.hashCode() ?: 0)
            result = 31 * result + (this.onNGPFriendship_SendInvitationError?.hashCode() ?: 0)
            result =
                31 * result + (this.onNGPFriendship_CurrentPlayerFriendshipLimitError?.hashCode() ?: 0)
            result =
                31 * result + (this.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.hashCode()
                    ?: 0)
            return result
        }

        /**
         * Labelled with the field name ngpFriendship_sendInvitation rather than the class name.
         */
        override fun toString(): String =
            "NgpFriendship_sendInvitation(__typename=$__typename, onNGPFriendship_SendInvitationSuccess=$onNGPFriendship_SendInvitationSuccess, onNGPFriendship_DuplicateInvitationError=$onNGPFriendship_DuplicateInvitationError, onNGPFriendship_FriendshipAlreadyExistsError=$onNGPFriendship_FriendshipAlreadyExistsError, onNGPFriendship_SendInvitationError=$onNGPFriendship_SendInvitationError, onNGPFriendship_CurrentPlayerFriendshipLimitError=$onNGPFriendship_CurrentPlayerFriendshipLimitError, onNGPFriendship_AssociatedPlayerFriendshipLimitError=$onNGPFriendship_AssociatedPlayerFriendshipLimitError)"
    }

    /**
     * Success branch. receiverId is nullable, so a success can carry no receiver id, and hashCode
     * then gives 0.
     */
    class SendInvitationSuccess(
        @get:JvmName("receiverId") val receiverId: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendInvitationSuccess) return false
            return this.receiverId == other.receiverId
        }

        override fun hashCode(): Int {
            return this.receiverId?.hashCode() ?: 0
        }

        override fun toString(): String = "OnNGPFriendship_SendInvitationSuccess(receiverId=$receiverId)"
    }

    /**
     * This and the four error classes after it share one shape: a nullable description, compared
     * in equals and hashed to 0 when null. They stay separate types so that each error kind has
     * its own member in NgpFriendshipSendInvitation.
     */
    class DuplicateInvitationError(
        @get:JvmName("description") val description: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DuplicateInvitationError) return false
            return this.description == other.description
        }

        override fun hashCode(): Int {
            return this.description?.hashCode() ?: 0
        }

        override fun toString(): String = "OnNGPFriendship_DuplicateInvitationError(description=$description)"
    }

    class FriendshipAlreadyExistsError(
        @get:JvmName("description") val description: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FriendshipAlreadyExistsError) return false
            return this.description == other.description
        }

        override fun hashCode(): Int {
            return this.description?.hashCode() ?: 0
        }

        override fun toString(): String = "OnNGPFriendship_FriendshipAlreadyExistsError(description=$description)"
    }

    class SendInvitationError(
        @get:JvmName("description") val description: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendInvitationError) return false
            return this.description == other.description
        }

        override fun hashCode(): Int {
            return this.description?.hashCode() ?: 0
        }

        override fun toString(): String = "OnNGPFriendship_SendInvitationError(description=$description)"
    }

    class CurrentPlayerFriendshipLimitError(
        @get:JvmName("description") val description: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentPlayerFriendshipLimitError) return false
            return this.description == other.description
        }

        override fun hashCode(): Int {
            return this.description?.hashCode() ?: 0
        }

        override fun toString(): String = "OnNGPFriendship_CurrentPlayerFriendshipLimitError(description=$description)"
    }

    /**
     * Last error branch, with the same shape as the others; toString uses the fragment's type name
     * as its label.
     */
    class AssociatedPlayerFriendshipLimitError(
        @get:JvmName("description") val description: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssociatedPlayerFriendshipLimitError) return false
            return this.description == other.description
        }

        override fun hashCode(): Int {
            return this.description?.hashCode() ?: 0
        }

        override fun toString(): String =
            "OnNGPFriendship_AssociatedPlayerFriendshipLimitError(description=$description)"
    }
}
