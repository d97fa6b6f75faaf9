/*
 * Gives the selection tree for allocateSyntheticTests, which sends the operation variable appData
 * as its one argument. It gets back a list of test allocations, each with a required testId and
 * cell.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocation

object SyntheticTestSelections {
  private val testSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("testId", IntScalarType.type.notNull()).build(),
      CompiledField.Builder("cell", IntScalarType.type.notNull()).build(),
    )

  /**
   * Only the element type is wrapped in notNull, so the list itself may be null while every
   * present entry is non-null. Callers must therefore handle a missing list.
   */
  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        "allocateSyntheticTests",
        TestAllocation.type.notNull().list(),
      )
        .arguments(listOf(CompiledArgument.Builder(LoggingSchema.payloadDefinition).value(CompiledVariable("appData")).build()))
        .selections(testSelections)
        .build(),
    )
}
