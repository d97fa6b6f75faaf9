/*
 * Builds the GraphQL query that reads one progress slot, with slotName sent as the $slotName
 * variable and used as slotClientId. The class supplies the operation text, name and id, writes
 * its variables through the imported variables adapter, and reads responses into Data through the
 * response adapter. The result field is a union told apart by __typename, and each nested On class
 * mirrors one inline fragment in the document: a slot with its current snapshot, or a validation
 * error with a description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.s0_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressSlotOperationResponseAdapter as ProgressReadSlotQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.reinitForVppa as ProgressReadSlotQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.selections.ProgressSlotSelections as ProgressReadSlotQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Query to get the latest slot progress data
 */
public data class ProgressReadSlotQuery(
  public val slotName: String,
) : s0_2<ProgressReadSlotQuery.Data> {
  /**
   * Reads the companion getter, so the text is rebuilt and trimmed on each call rather than
   * cached.
   */
  public override fun document(): String = document

  public override fun name(): String = "NgpProgressReadSlot"

  /**
   * The same fixed identifier is returned for every instance, whatever slotName holds.
   */
  public override fun id(): String = "04c6466c-d301-4d25-a0d1-f7cab0c1a15a"

  public override fun serializeVariables(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter receives this whole instance, and withDefaultValues is not passed on
    // to it.
    ProgressReadSlotQueryVariablesAdapter.getMetric(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the data adapter so that it reads a JSON object into Data.
   */
  public override fun adapter(): Adapter<Data> = ProgressReadSlotQueryResponseAdapter.DataAdapter.obj()

  /**
   * The root field is named "data" and typed as Query, and its nested selections must match the
   * fields requested in the document.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(ProgressReadSlotQuerySelections.selections).build()

  public override fun toString(): String = "NgpProgressReadSlotQuery(slotName=$slotName)"

  public data class Data(
    public val ngpProgressSlot: NgpProgressSlot?,
  ) : com.apollographql.apollo.api.Query.Data {
    /**
     * Prints the GraphQL field name ngpProgress_slot and not the Kotlin property name.
     */
    public override fun toString(): String = "Data(ngpProgress_slot=$ngpProgressSlot)"
  }

  /**
   * Union response of query
   */
  public data class NgpProgressSlot(
    public val __typename: String,
    public val onNGPProgress_Slot: OnNGPProgress_Slot?,
    public val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  ) {
    public override fun toString(): String =
      "NgpProgress_slot(__typename=${__typename}, onNGPProgress_Slot=$onNGPProgress_Slot" +
        ", onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
  }

  /**
   * Response object for a slot
   */
  public data class OnNGPProgress_Slot(
    public val slotClientId: String,
    public val currentSnapshot: CurrentSnapshot,
  )

  /**
   * The current NGPProgress snapshot
   */
  public data class CurrentSnapshot(
    public val __typename: String,
    public val snapshot: Snapshot,
  )

  /**
   * The description is nullable, so an error can arrive without text.
   */
  public data class OnNGPProgress_ValidationError(
    public val description: String?,
  )

  public companion object {
    /**
     * Each ${'$'} stops Kotlin from reading $slotName as a string template, and the snapshot
     * fragment at the end supplies the fields held by the imported Snapshot type.
     */
    public val document: String
      get() = """
      query NgpProgressReadSlot(${'$'}slotName: ID!) { ngpProgress_slot(slotClientId: ${'$'}slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }
      """.trimIndent()
  }
}
