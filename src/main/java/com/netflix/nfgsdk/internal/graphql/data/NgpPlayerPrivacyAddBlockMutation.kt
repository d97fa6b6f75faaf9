/*
 * Sends a GraphQL mutation that asks to block a player, taking one
 * NGPPlayerPrivacy_AddPlayerBlockInput as $input. The class supplies the mutation text, name and
 * id. Reading the response goes to AddPlayerBlockAdapter, and writing the input goes to the
 * variables adapter. The result's __typename names which of four outcome types came back, and the
 * matching on-property carries blockedId for success or a description for one of three errors.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.AddPlayerBlockAdapters as NgpPlayerPrivacyAddBlockMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerPrivacyAddBlockMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.CpuMetrics as NgpPlayerPrivacyAddBlockMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationRoot
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_AddPlayerBlockInput
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * input is declared non-null ($input: ...!) in the mutation text, so it must always be present.
 */
data class NgpPlayerPrivacyAddBlockMutation(
    val input: NGPPlayerPrivacy_AddPlayerBlockInput,
) : m0_2<NgpPlayerPrivacyAddBlockMutation.Data> {
    companion object {
        /**
         * Each inline fragment selects only its own field: the success type asks for blockedId,
         * and each of the three error types asks for description.
         */
        fun operationDocument(): String = "mutation NgpPlayerPrivacyAddBlock(${'$'}input: NGPPlayerPrivacy_AddPlayerBlockInput!) { " +
        	"ngpPlayerPrivacy_addPlayerBlock(input: ${'$'}input) { " +
        	"__typename " +
        	"... on NGPPlayerPrivacy_AddPlayerBlockSuccess { blockedId } " +
        	"... on NGPPlayerPrivacy_SelfPlayerBlockError { description } " +
        	"... on NGPPlayerPrivacy_DuplicatePlayerBlockError { description } " +
        	"... on NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError { description } " +
        	"} " +
        	"}"
    }

    override fun id(): String = "3f189ecc-5b41-4622-8394-08f8c12f4fa3"

    override fun document(): String = operationDocument()

    override fun name(): String = "NgpPlayerPrivacyAddBlock"

    /**
     * The shape of Data must match what AddPlayerBlockAdapter reads.
     */
    override fun adapter(): a_2<Data> = b_2.d(NgpPlayerPrivacyAddBlockMutation_ResponseAdapter.AddPlayerBlockAdapter, false)

    /**
     * The root field "data" is typed by the imported mutation root definition, and its selections
     * come from CompositeMetrics. Those selections must describe the same fields as
     * operationDocument.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", MutationRoot.mutationDefinition).d(NgpPlayerPrivacyAddBlockMutationSelections.CompositeMetrics).c()

    override fun serializeVariables(writer: ResponseWriter, scalarTypeAdapters: z_2, withDefaults: Boolean) = NgpPlayerPrivacyAddBlockMutation_VariablesAdapter.serializeVariables(writer, this, scalarTypeAdapters)

    /**
     * Unlike the leaderboard query's root field, this one is non-null, so a successful parse
     * always carries an outcome object.
     */
    data class Data(
        val ngpPlayerPrivacy_addPlayerBlock: NgpPlayerPrivacy_addPlayerBlock,
    ) : com.apollographql.apollo.api.Mutation.Data

    /**
     * Each on-property corresponds to one inline fragment in the mutation text. Callers should
     * branch on __typename or on which property is non-null, not assume success.
     */
    data class NgpPlayerPrivacy_addPlayerBlock(
        val __typename: String,
        val onNGPPlayerPrivacy_AddPlayerBlockSuccess: OnNGPPlayerPrivacy_AddPlayerBlockSuccess?,
        val onNGPPlayerPrivacy_SelfPlayerBlockError: OnNGPPlayerPrivacy_SelfPlayerBlockError?,
        val onNGPPlayerPrivacy_DuplicatePlayerBlockError: OnNGPPlayerPrivacy_DuplicatePlayerBlockError?,
        val onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError: OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError?,
    )

    /**
     * blockedId is nullable, so a success outcome can still carry no id.
     */
    data class OnNGPPlayerPrivacy_AddPlayerBlockSuccess(
        val blockedId: String?,
    )

    /**
     * The three error types carry only a nullable description each, so the outcome type, not the
     * text, is what tells the cases apart.
     */
    data class OnNGPPlayerPrivacy_SelfPlayerBlockError(
        val description: String?,
    )

    data class OnNGPPlayerPrivacy_DuplicatePlayerBlockError(
        val description: String?,
    )

    data class OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(
        val description: String?,
    )
}
