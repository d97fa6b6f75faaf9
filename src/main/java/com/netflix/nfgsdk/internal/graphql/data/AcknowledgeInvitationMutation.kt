/*
 * Describes the acknowledgeInvitation GraphQL mutation as an m0_2 operation that carries the list
 * of NGPSocial_AcknowledgeNotificationInput values to send. It supplies its name, operation text,
 * a fixed identifier and a root field built from the mutation definition and the
 * AcknowledgeInvitationSelections root. Variables are written by passing the whole operation to
 * AcknowledgeInvitationVariablesAdapter, and responses are read through the
 * AcknowledgeInvitationAdapter object passed to b_2.d. The nested classes form a typed result tree
 * that mirrors the query's selection: Data holds the single root field, and that field holds
 * __typename and one nullable holder per inline fragment. Every class implements value equality,
 * hashing and toString by hand over its properties.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationResponseAdapter as AcknowledgeInvitationMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitationVariablesAdapter as AcknowledgeInvitationMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeInvitationSelections as AcknowledgeInvitationMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput
import p3.g_2

/**
 * The `acknowledgeInvitation` GraphQL mutation.
 */
class AcknowledgeInvitationMutation(val input: List<NGPSocial_AcknowledgeNotificationInput>) : m0_2<AcknowledgeInvitationMutation.Data> {
    /**
     * Must match the name written after the mutation keyword in operationDocument, so the two
     * change together.
     */
    override fun name(): String {
        return "acknowledgeInvitation"
    }

    /**
     * Delegates to the companion so the same text can also be read without an instance.
     */
    override fun document(): String {
        return operationDocument()
    }

    /**
     * Combines the response key "data", the mutation definition from LoggingSchema (imported as
     * MutationType) and the root selections from AcknowledgeInvitationSelections; the result does
     * not read input.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField {
        return q_2.a_2("data", MutationType.mutationDefinition)
                .d(AcknowledgeInvitationMutationSelections.root).c()
    }

    /**
     * A fixed string that is the same for every instance whatever the input, and it is not
     * computed from operationDocument, so editing the text does not change it.
     */
    override fun id(): String {
        return "ae04b868-871f-4194-91d0-f482bd41978f"
    }

    /**
     * Hands this whole operation, not just input, to the variables adapter, together with the
     * writer and scalar adapters supplied by the caller.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withDefaultValues: Boolean) {
        AcknowledgeInvitationMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * Passes the shared AcknowledgeInvitationAdapter object to b_2.d with the fixed arguments
     * false, 1 and null.
     */
    override fun adapter(): a_2<Data> {
        return b_2.d(AcknowledgeInvitationMutation_ResponseAdapter.AcknowledgeInvitationAdapter, false, 1, null)
    }

    /**
     * Two operations are equal when their input lists hold equal elements in the same order, which
     * keeps equals consistent with hashCode, since hashCode hashes only input; two instances built
     * from the same one-element list compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AcknowledgeInvitationMutation) {
            return false
        }
        if (input != other.input) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "AcknowledgeInvitationMutation(input=$input)"
    }

    companion object {
        /**
         * The \$ escapes stop Kotlin from reading $input as a string template. The non-null list
         * of non-null items goes to ngpSocial_acknowledgeInvitation. The selection asks for
         * __typename, plus notifications' readAt and the current player's id on success, and
         * developerMessage on each of the two error types.
         */
        fun operationDocument(): String {
            return "mutation acknowledgeInvitation(\$input: [NGPSocial_AcknowledgeNotificationInput!]!) { ngpSocial_acknowledgeInvitation(input: \$input) { __typename ... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } ngpCurrentPlayer { id } } ... on NGPSocial_AcknowledgeNotificationError { developerMessage } ... on NGPSocial_ErrorOutcome { developerMessage } } }"
        }
    }

    /**
     * Root of the parsed response; its single non-null property is the mutation field, so equality
     * and hashing depend on it alone.
     */
    class Data(val ngpSocial_acknowledgeInvitation: NgpSocial_acknowledgeInvitation) : com.apollographql.apollo.api.Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (ngpSocial_acknowledgeInvitation != other.ngpSocial_acknowledgeInvitation) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return ngpSocial_acknowledgeInvitation.hashCode()
        }

        override fun toString(): String {
            return "Data(ngpSocial_acknowledgeInvitation=$ngpSocial_acknowledgeInvitation)"
        }
    }

    /**
     * __typename is non-null here, and each of the three nullable properties matches one inline
     * fragment in operationDocument, so adding a fragment there also means adding a property and
     * updating equals, hashCode and toString.
     */
    class NgpSocial_acknowledgeInvitation(val __typename: String, val onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess?, val onNGPSocial_AcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError?, val onNGPSocial_ErrorOutcome: OnNGPSocial_ErrorOutcome?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NgpSocial_acknowledgeInvitation) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (onNGPSocial_AcknowledgeNotificationSuccess != other.onNGPSocial_AcknowledgeNotificationSuccess) {
                return false
            }
            if (onNGPSocial_AcknowledgeNotificationError != other.onNGPSocial_AcknowledgeNotificationError) {
                return false
            }
            if (onNGPSocial_ErrorOutcome != other.onNGPSocial_ErrorOutcome) {
                return false
            }
            return true
        }

        /**
         * Each null fragment contributes 0; with only __typename set to a string whose hash is h,
         * the result is 31*(31*(31*h)) = 29791*h.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPSocial_AcknowledgeNotificationSuccess?.hashCode() ?: 0)
            result = 31 * result + (onNGPSocial_AcknowledgeNotificationError?.hashCode() ?: 0)
            result = 31 * result + (onNGPSocial_ErrorOutcome?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NgpSocial_acknowledgeInvitation(__typename=$__typename, onNGPSocial_AcknowledgeNotificationSuccess=$onNGPSocial_AcknowledgeNotificationSuccess, onNGPSocial_AcknowledgeNotificationError=$onNGPSocial_AcknowledgeNotificationError, onNGPSocial_ErrorOutcome=$onNGPSocial_ErrorOutcome)"
        }
    }

    /**
     * Success branch; both notifications and ngpCurrentPlayer are nullable, so readers must handle
     * an absent list separately from an empty one.
     */
    class OnNGPSocial_AcknowledgeNotificationSuccess(val notifications: List<Notification>?, val ngpCurrentPlayer: NgpCurrentPlayer?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPSocial_AcknowledgeNotificationSuccess) {
                return false
            }
            if (notifications != other.notifications) {
                return false
            }
            if (ngpCurrentPlayer != other.ngpCurrentPlayer) {
                return false
            }
            return true
        }

        /**
         * A null notifications list starts the sum at 0; with notifications null and a player
         * whose hash is p, the result is 31*0 + p = p.
         */
        override fun hashCode(): Int {
            var result = notifications?.hashCode() ?: 0
            result = 31 * result + (ngpCurrentPlayer?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OnNGPSocial_AcknowledgeNotificationSuccess(notifications=$notifications, ngpCurrentPlayer=$ngpCurrentPlayer)"
        }
    }

    /**
     * readAt is typed Any?, so whatever value the response adapter stores is kept as is and
     * compared with its own equals.
     */
    class Notification(val readAt: Any?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Notification) {
                return false
            }
            if (readAt != other.readAt) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return readAt?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Notification(readAt=$readAt)"
        }
    }

    /**
     * Only the non-null id is selected for the current player, so it alone decides equality and
     * the hash.
     */
    class NgpCurrentPlayer(val id: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NgpCurrentPlayer) {
                return false
            }
            if (id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "NgpCurrentPlayer(id=$id)"
        }
    }

    /**
     * Has the same shape as OnNGPSocial_ErrorOutcome, but the type check in equals keeps the two
     * classes from comparing equal even when their messages match.
     */
    class OnNGPSocial_AcknowledgeNotificationError(val developerMessage: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError) {
                return false
            }
            return developerMessage == other.developerMessage
        }

        override fun hashCode(): Int {
            return developerMessage?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnNGPSocial_AcknowledgeNotificationError(developerMessage=$developerMessage)"
        }
    }

    /**
     * Holder for the NGPSocial_ErrorOutcome fragment; a null developerMessage compares equal to
     * another null and hashes to 0.
     */
    class OnNGPSocial_ErrorOutcome(val developerMessage: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome) {
                return false
            }
            return developerMessage == other.developerMessage
        }

        override fun hashCode(): Int {
            return developerMessage?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnNGPSocial_ErrorOutcome(developerMessage=$developerMessage)"
        }
    }
}
