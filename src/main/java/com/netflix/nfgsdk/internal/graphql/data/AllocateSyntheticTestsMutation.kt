/*
 * Describes a GraphQL mutation that sends a SyntheticAllocationPayload as the appData variable and
 * reads back a list of testId and cell pairs. A client takes id(), document() and name() to
 * identify the operation. serializeVariables writes appData through the aliased variables adapter,
 * and adapter() parses the reply into Data, which holds AllocateSyntheticTest entries. The
 * operation and both result classes compare by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AllocateSyntheticTestsResponseAdapter as AllocateSyntheticTestsMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AppDataOperationVariablesAdapter as AllocateSyntheticTestsMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SyntheticTestSelections as AllocateSyntheticTestsMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload
import p3.ResponseWriter

class AllocateSyntheticTestsMutation(
  val appData: SyntheticAllocationPayload
) : Mutation<AllocateSyntheticTestsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The adapter receives this operation and reads appData from it to write the variable.
   */
  override fun serializeVariables(writer: ResponseWriter, customScalarTypeAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) = AllocateSyntheticTestsMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarTypeAdapters)

  /**
   * obj() wraps the response adapter so the whole top-level response object is read into Data.
   */
  override fun adapter(): Adapter<Data> = AllocateSyntheticTestsMutation_ResponseAdapter.SyntheticTestsAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.mutationDefinition)
      .selections(AllocateSyntheticTestsMutationSelections.selections).build()

  override fun toString(): String = "AllocateSyntheticTestsMutation(appData=$appData)"

  /**
   * Hashes only appData, matching equals, which compares only appData.
   */
  override fun hashCode(): Int = appData.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AllocateSyntheticTestsMutation) return false
    if (appData != other.appData) return false
    return true
  }

  class AllocateSyntheticTest(
    val testId: Int,
    val cell: Int
  ) {
    override fun toString(): String = "AllocateSyntheticTest(testId=$testId, cell=$cell)"

    override fun hashCode(): Int {
      // Combines the two fields with multiplier 31; for testId 2 and cell 3 the hash is 31 * 2 + 3
      // = 65.
      var result = testId
      result = 31 * result + cell
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AllocateSyntheticTest) return false
      if (testId != other.testId) return false
      if (cell != other.cell) return false
      return true
    }
  }

  class Data(
    val allocateSyntheticTests: List<AllocateSyntheticTest>?
  ) : Mutation.Data {
    override fun toString(): String = "Data(allocateSyntheticTests=$allocateSyntheticTests)"

    /**
     * A null list hashes to 0, and two Data with null lists are equal.
     */
    override fun hashCode(): Int = allocateSyntheticTests?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (allocateSyntheticTests != other.allocateSyntheticTests) return false
      return true
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "361bd861-63c6-41c5-8491-e2b753667534"

    /**
     * Built by a getter on each read; ${'$'} emits a literal dollar sign, so $appData stays a
     * GraphQL variable instead of becoming Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String
      get() = "mutation AllocateSyntheticTests(${'$'}appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: ${'$'}appData) { testId cell } }"

    /**
     * Equals the operation name written in QUERY_DOCUMENT.
     */
    const val OPERATION_NAME: String = "AllocateSyntheticTests"
  }
}
