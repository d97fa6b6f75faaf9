/*
 * Describes a GraphQL mutation that acknowledges an enforcement by its id. The instance holds only
 * enforcementId and passes itself to AcknowledgeEnforcementVariablesAdapter to write the
 * $enforcementId variable. The document then wraps that id into the input object inline, so no
 * input type is built on this side. The reply is read by AcknowledgeEnforcementResponseAdapter
 * into CompositeMetrics. Its NgpPlayerAcknowledgeEnforcement carries __typename plus one nullable
 * member for the success fragment and one for the error fragment. All classes compare and hash by
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeEnforcementResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.EnforcementIdInputAdapter as AcknowledgeEnforcementVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.CpuMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import p3.g_2

/**
 * Identity is enforcementId alone: two acknowledgements of the same id are equal and hash alike.
 */
class CpuFrequencyMetricsCollectorInitializer(
    @get:JvmName("enforcementId") val enforcementId: String
) : m0_2<CpuFrequencyMetricsCollectorInitializer.CompositeMetrics> {
    /**
     * Fixed identifier shared by all instances.
     */
    override fun id(): String = "da942211-daec-442f-83e2-f3eebd5ff4cd"

    override fun document(): String = operationDocument

    override fun name(): String = "NgpPlayerAcknowledgeEnforcement"

    /**
     * Response parsing goes through the AcknowledgeEnforcementAdapter nested in
     * AcknowledgeEnforcementResponseAdapter.
     */
    override fun adapter(): a_2<CompositeMetrics> = AcknowledgeEnforcementResponseAdapter.AcknowledgeEnforcementAdapter.d()

    /**
     * withDefaults is not forwarded; the write call receives this instance and reads enforcementId
     * from it.
     */
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: z_2,
        withDefaults: Boolean
    ) {
        AcknowledgeEnforcementVariablesAdapter.write(writer, this , customScalarAdapters)
    }

    /**
     * Root selections come from CpuMetricsCollector.CompositeMetrics, under the field data of the
     * schema's mutation type.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", LoggingSchema.mutationDefinition).d(CpuMetricsCollector.CompositeMetrics).c()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpuFrequencyMetricsCollectorInitializer) return false
        return this.enforcementId == other.enforcementId
    }

    override fun hashCode(): Int {
        return this.enforcementId.hashCode()
    }

    /**
     * Labelled with the operation name plus a Mutation suffix, not the class name.
     */
    override fun toString(): String = "NgpPlayerAcknowledgeEnforcementMutation(enforcementId=$enforcementId)"

    /**
     * The document declares only an ID! variable and builds { enforcementId: $enforcementId }
     * inside the call, so the variable name here must match what the variables adapter writes. The
     * backslashes stop Kotlin string templates.
     */
    companion object {
        // GraphQL text of the mutation sent to the server
        @get:JvmName("operationDocument")
        val operationDocument: String
            get() = "mutation NgpPlayerAcknowledgeEnforcement(\$enforcementId: ID!) { ngpPlayer_acknowledgeEnforcement(input: { enforcementId: \$enforcementId } ) { __typename ... on NGPPlayer_AcknowledgeEnforcementSuccess { acknowledgedEnforcement { enforcementId } } ... on NGPPlayer_AcknowledgeEnforcementError { message } } }"
    }

    /**
     * Top-level reply data; its single mutation field is non-null.
     */
    class CompositeMetrics(
        @get:JvmName("ngpPlayer_acknowledgeEnforcement") val ngpPlayer_acknowledgeEnforcement: NgpPlayerAcknowledgeEnforcement
    ) : com.apollographql.apollo.api.Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompositeMetrics) return false
            return this.ngpPlayer_acknowledgeEnforcement == other.ngpPlayer_acknowledgeEnforcement
        }

        override fun hashCode(): Int {
            return this.ngpPlayer_acknowledgeEnforcement.hashCode()
        }

        override fun toString(): String = "Data(ngpPlayer_acknowledgeEnforcement=$ngpPlayer_acknowledgeEnforcement)"
    }

    /**
     * __typename names the returned type; at most the two fragment members below can be set, and
     * both are nullable.
     */
    class NgpPlayerAcknowledgeEnforcement(
        @get:JvmName("__typename") val __typename: String,
        @get:JvmName("onNGPPlayer_AcknowledgeEnforcementSuccess") val onNGPPlayer_AcknowledgeEnforcementSuccess: OnNGPPlayer_AcknowledgeEnforcementSuccess?,
        @get:JvmName("onNGPPlayer_AcknowledgeEnforcementError") val onNGPPlayer_AcknowledgeEnforcementError: OnNGPPlayer_AcknowledgeEnforcementError?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpPlayerAcknowledgeEnforcement) return false
            if (this.__typename != other.__typename) return false
            if (this.onNGPPlayer_AcknowledgeEnforcementSuccess != other.onNGPPlayer_AcknowledgeEnforcementSuccess) return false
            if (this.onNGPPlayer_AcknowledgeEnforcementError != other.onNGPPlayer_AcknowledgeEnforcementError) return false
            return true
        }

        /**
         * With both fragment members null the result is __typename.hashCode() times 961, which is
         * 31 squared.
         */
        override fun hashCode(): Int {
            var result = this.__typename.hashCode()
            result = 31 * result + (this.onNGPPlayer_AcknowledgeEnforcementSuccess?.hashCode() ?: 0)
            result = 31 * result + (this.onNGPPlayer_AcknowledgeEnforcementError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "NgpPlayer_acknowledgeEnforcement(__typename=$__typename, onNGPPlayer_AcknowledgeEnforcementSuccess=$onNGPPlayer_AcknowledgeEnforcementSuccess, onNGPPlayer_AcknowledgeEnforcementError=$onNGPPlayer_AcknowledgeEnforcementError)"
    }

    /**
     * message is non-null, unlike the nullable descriptions of the invitation errors, so hashCode
     * needs no null fallback.
     */
    class OnNGPPlayer_AcknowledgeEnforcementError(
        @get:JvmName("message") val message: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPPlayer_AcknowledgeEnforcementError) return false
            return this.message == other.message
        }

        override fun hashCode(): Int {
            return this.message.hashCode()
        }

        override fun toString(): String = "OnNGPPlayer_AcknowledgeEnforcementError(message=$message)"
    }

    /**
     * The success branch may hold a null acknowledgedEnforcement; hashCode then gives 0.
     */
    class OnNGPPlayer_AcknowledgeEnforcementSuccess(
        @get:JvmName("acknowledgedEnforcement") val acknowledgedEnforcement: AcknowledgedEnforcement?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPPlayer_AcknowledgeEnforcementSuccess) return false
            return this.acknowledgedEnforcement == other.acknowledgedEnforcement
        }

        override fun hashCode(): Int {
            return this.acknowledgedEnforcement?.hashCode() ?: 0
        }

        override fun toString(): String =
            "OnNGPPlayer_AcknowledgeEnforcementSuccess(acknowledgedEnforcement=$acknowledgedEnforcement)"
    }

    /**
     * Non-null id nested under the success branch, compared and hashed alone.
     */
    class AcknowledgedEnforcement(
        @get:JvmName("enforcementId") val enforcementId: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AcknowledgedEnforcement) return false
            return this.enforcementId == other.enforcementId
        }

        override fun hashCode(): Int {
            return this.enforcementId.hashCode()
        }

        override fun toString(): String = "AcknowledgedEnforcement(enforcementId=$enforcementId)"
    }
}
