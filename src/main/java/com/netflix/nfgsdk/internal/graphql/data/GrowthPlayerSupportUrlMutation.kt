/*
 * Describes the GrowthPlayerSupportUrl GraphQL mutation as an m0_2 operation that sends a required
 * GrowthPlayerSupportUrlInput and declares an optional contextInput variable. The result is a
 * possibly null growthPlayerSupportUrl object carrying a url. The operation supplies its name,
 * text and fixed identifier, and a root field built from the mutation definition and the
 * growthPlayerSupport selections. Variables go out through ContextInputVariablesWriter and
 * responses come in through the Data adapter of GrowthPlayerSupportUrlOperationAdapter. Data and
 * GrowthPlayerSupportUrl are plain holders with hand-written value equality.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlOperationAdapter as GrowthPlayerSupportUrlMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ContextInputVariablesWriter as GrowthPlayerSupportUrlMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.GrowthPlayerSupportSelections as GrowthPlayerSupportUrlMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthContextInput
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import p3.g_2

/**
 * The `GrowthPlayerSupportUrl` GraphQL mutation.
 */
class GrowthPlayerSupportUrlMutation(val input: GrowthPlayerSupportUrlInput) : m0_2<GrowthPlayerSupportUrlMutation.Data> {
    /**
     * Null in every instance: it is initialised to null and, as a val declared outside the
     * constructor, cannot be set by callers.
     */
    val contextInput: GrowthContextInput? = null

    override fun name(): String {
        return "GrowthPlayerSupportUrl"
    }

    override fun document(): String {
        return operationDocument()
    }

    override fun rootField(): com.apollographql.apollo.api.CompiledField {
        return q_2.a_2("data", MutationType.mutationDefinition)
                .d(GrowthPlayerSupportUrlMutationSelections.growthPlayerSupport).c()
    }

    /**
     * A fixed string that does not vary with input and is not derived from operationDocument.
     */
    override fun id(): String {
        return "f6b3a04b-d389-493a-aa77-02a988756e32"
    }

    /**
     * Hands this whole operation, contextInput included, to the variables writer along with the
     * caller's writer and scalar adapters.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withDefaultValues: Boolean) {
        GrowthPlayerSupportUrlMutation_VariablesAdapter.write(writer, this, customScalarAdapters)
    }

    override fun adapter(): a_2<Data> {
        return b_2.d(GrowthPlayerSupportUrlMutation_ResponseAdapter.Data, false, 1, null)
    }

    /**
     * Compares contextInput as well as input, but since contextInput is always null, in practice
     * instances differ only by input.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GrowthPlayerSupportUrlMutation) {
            return false
        }
        if (contextInput != other.contextInput) {
            return false
        }
        if (input != other.input) {
            return false
        }
        return true
    }

    /**
     * Hashing input alone stays consistent with equals, because contextInput is null everywhere,
     * so equal operations always share a hash.
     */
    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "GrowthPlayerSupportUrlMutation(contextInput=$contextInput, input=$input)"
    }

    companion object {
        /**
         * $contextInput is declared without ! and so may be left null, while $input is required;
         * only url is selected from the result.
         */
        fun operationDocument(): String {
            return "mutation GrowthPlayerSupportUrl(\$contextInput: GrowthContextInput, \$input: GrowthPlayerSupportUrlInput!) { growthPlayerSupportUrl(contextInput: \$contextInput, input: \$input) { url } }"
        }
    }

    /**
     * The root field is nullable, so callers must handle a null growthPlayerSupportUrl, which
     * hashes to 0.
     */
    class Data(val growthPlayerSupportUrl: GrowthPlayerSupportUrl?) : com.apollographql.apollo.api.Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (growthPlayerSupportUrl != other.growthPlayerSupportUrl) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return growthPlayerSupportUrl?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(growthPlayerSupportUrl=$growthPlayerSupportUrl)"
        }
    }

    /**
     * url is typed Any?, so it keeps whatever value the response adapter produced and compares it
     * with that value's own equals.
     */
    class GrowthPlayerSupportUrl(val url: Any?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GrowthPlayerSupportUrl) {
                return false
            }
            if (url != other.url) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return url?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "GrowthPlayerSupportUrl(url=$url)"
        }
    }
}
