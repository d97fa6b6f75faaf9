package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.PrimarySocialAction
import com.netflix.nfgsdk.internal.graphql.data.type.ResetState

object SyntheticTestSelections {
  private val testSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("testId", ResetState.testIdentity.idType().notNull()).build(),
      CompiledField.Builder("cell", ResetState.testIdentity.idType().notNull()).build(),
    )

  /**
   * allocateSyntheticTests returns a nullable list of non-null items, and testId and cell are both
   * required on each item. appData is passed through the operation variable of that name.
   */
  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        "allocateSyntheticTests",
        PrimarySocialAction.allocation.idType().notNull().list(),
      )
        .arguments(listOf(CompiledArgument.Builder(Mutation.fields.appDataType()).value(CompiledVariable("appData")).build()))
        .selections(testSelections)
        .build(),
    )
}
