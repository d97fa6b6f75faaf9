/*
 * Describes a GraphQL query with no variables that asks for every save slot's client id and the id
 * of that slot's current snapshot. id, document and name return the companion constants. adapter
 * decodes the response into Data, and rootField builds the field tree from the shared selections.
 * Because there are no variables, equals and hashCode treat all instances as one value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.s0_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.SlotsResponseAdapter as GetSlotIdsQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.ProgressSelections as GetSlotIdsQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as RootQueryType
import p3.g_2

class GetSlotIdsQuery : s0_2<GetSlotIdsQuery.Data> {
    override fun id(): String = __OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the query document declares no variables, so there is nothing to write.
     */
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    override fun adapter(): Adapter<Data> = GetSlotIdsQueryResponseAdapter.SlotsDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        RootQueryType.type
    )
        .selections(GetSlotIdsQuerySelections.selections)
        .build()

    // The query has no variables, so all instances are equal
    override fun equals(other: Any?): Boolean = other != null && other::class == GetSlotIdsQuery::class

    /**
     * Uses the class's own hash so every instance hashes alike, which keeps hashCode consistent
     * with equals.
     */
    override fun hashCode(): Int = GetSlotIdsQuery::class.hashCode()

    /**
     * Mirrors the shape of the document: one entry per returned slot, each with a required client
     * id and a required current snapshot.
     */
    data class Data(
        val ngpProgress_slots: List<NgpProgress_slot>,
    ) : Query.Data

    data class NgpProgress_slot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshot,
    )

    data class CurrentSnapshot(
        val id: String,
    )

    companion object {
        private const val QUERY_DOCUMENT_VALUE: String = "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"

        const val OPERATION_NAME: String = "NgpProgressGetSlotIds"

        val OPERATION_DOCUMENT: String = QUERY_DOCUMENT_VALUE

        const val __OPERATION_ID: String = "b56dcde7-69ba-4f12-a723-a5fac3606e24"
    }
}
