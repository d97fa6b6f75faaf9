/*
 * Builds the GraphQL mutation that saves a slot's base64 data, optionally naming a current
 * snapshot id and a checksum. serializeVariables turns the four constructor values into the
 * document's variables. The response adapter decodes the reply into Data, and rootField supplies
 * the selections for it. The reply's __typename selects one of three outcomes: a conflict carrying
 * the current full snapshot, a success carrying the slot with a lighter snapshot, or a validation
 * error with a description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger as SaveSlotMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite
import com.netflix.nfgsdk.internal.graphql.data.selections.SaveSlotSelections as SaveSlotMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as RootMutationType
import p3.g_2

/**
 * slotName is sent as slotClientId, and base64Data goes inside the nested data input. snapShotId
 * and crc are nullable because the document declares them as the optional types ID and String,
 * sent as currentSnapshotId and crc32.
 */
data class SaveSlotMutation(
    val slotName: String,
    val snapShotId: String?,
    val base64Data: String,
    val crc: String?,
) : m0_2<SaveSlotMutation.Data> {

    override fun id(): String = __OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Delegates all variable writing to the adapter, passing it this instance and the custom
        // scalar adapters.
        SaveSlotMutationVariablesAdapter.write(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = SaveSlotMutationResponseAdapter.SaveSlotAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        RootMutationType.mutationDefinition
    )
        .selections(SaveSlotMutationSelections.selections())
        .build()

    // Reports the GraphQL operation's name rather than this class's name
    override fun toString(): String =
        "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"

    data class Data(
        val ngpProgress_saveSlot: NgpProgress_saveSlot?,
    ) : com.apollographql.apollo.api.Mutation.Data

    /**
     * Each On... field matches one inline fragment in the document and is nullable, because only
     * the fragment whose type equals __typename applies to a given reply.
     */
    data class NgpProgress_saveSlot(
        val __typename: String,
        val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
        val onNGPProgress_SaveSlotSuccess: OnNGPProgress_SaveSlotSuccess?,
        val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
    )

    data class OnNGPProgress_SlotConflictError(
        val currentSnapshot: CurrentSnapshot?,
    )

    /**
     * Holds the full snapshot fragment, which also asks for directDownload base64Data.
     * CurrentSnapshot1 holds the lighter snapshotLite fragment, which has only id and
     * createTimestamp, so the two shapes need separate classes.
     */
    data class CurrentSnapshot(
        val __typename: String,
        val snapshot: Snapshot,
    )

    data class OnNGPProgress_SaveSlotSuccess(
        val slot: Slot,
    )

    data class Slot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshot1,
    )

    data class CurrentSnapshot1(
        val __typename: String,
        val snapshotLite: SnapshotLite,
    )

    data class OnNGPProgress_ValidationError(
        val description: String?,
    )

    companion object {
        private const val QUERY_DOCUMENT_VALUE: String = "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data: String!, \$crc: String) { ngpProgress_saveSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId crc32: \$crc data: { base64Data: \$base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshotLite } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }  fragment snapshotLite on NGPProgress_Snapshot { id createTimestamp }"

        const val OPERATION_NAME: String = "NgpProgressSaveSlot"
        val OPERATION_DOCUMENT: String = QUERY_DOCUMENT_VALUE
        const val __OPERATION_ID: String = "1903c682-7de8-433a-870b-71fc780326c6"
    }
}
