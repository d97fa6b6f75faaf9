/*
 * Builds the compiled selection tree that Apollo uses to read the ngpPlayer_suggestHandle field,
 * which takes the `prefetch` variable as its argument. The result's __typename picks one branch.
 * One branch is a suggested handle together with the time after which another becomes available.
 * The other two are error types, which share onError and read only a message.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGet as SuggestHandleOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections of upiSuggestHandle's `ngpPlayer_suggestHandle` field. */
object UpiSuggestHandleSelections {
  /**
   * Both fields are marked notNull, so a suggestion is expected to carry both a handle and
   * nextAvailableAfterMillis. The millis value is typed as IntScalarType.
   */
  private val onSuggestedHandle: List<CompiledSelection> = listOf(
    CompiledField.Builder("handle", StringType.type.notNull()).build(),
    CompiledField.Builder("nextAvailableAfterMillis", IntScalarType.type.notNull()).build()
  )

  private val onError: List<CompiledSelection> = listOf(
    CompiledField.Builder("message", StringType.type.notNull()).build()
  )

  private val suggestHandle: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer_SuggestedHandle", listOf("NGPPlayer_SuggestedHandle")).selections(onSuggestedHandle).build(),
    CompiledFragment.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError", listOf("NGPPlayer_HandleSuggestionsPoolExhaustedError")).selections(onError).build(),
    CompiledFragment.Builder("NGPPlayer_SuggestHandleThottledError", listOf("NGPPlayer_SuggestHandleThottledError")).selections(onError).build()
  )

  /**
   * Unlike the two UPI handle roots, this field's type is wrapped in notNull. The selection lists
   * it nests are shared across calls.
   */
  @JvmStatic
  fun root(): List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayer_suggestHandle", SuggestHandleOutcome.type.notNull())
      .arguments(listOf(CompiledArgument.Builder(LoggingSchema.prefetchDefinition).value(CompiledVariable("prefetch")).build()))
      .selections(suggestHandle)
      .build()
  )
}
