/*
 * Describes, as Apollo compiled selections, the response shape of the root field
 * ngpPlayerPrivacy_addPlayerBlock, whose single argument is bound to the operation variable
 * "input". The result is a non-null value that always selects __typename. Depending on its
 * concrete type, it also selects blockedId for the success type or description for each of three
 * error types.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.ShouldEnablePlayerAttribution

/**
 * The list is built once, when the object initializes, and every read returns that same instance.
 * Each fragment's type condition names only its own type, so at most one fragment applies to a
 * given __typename. Both blockedId and description are nullable, so callers must handle missing
 * values even when the type matches.
 */
public object CpuMetrics {
  /**
   * Root field selections.
   */
  @JvmStatic
  @get:JvmName("CompositeMetrics")
  public val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayerPrivacy_addPlayerBlock", ShouldEnablePlayerAttribution.type.notNull()).arguments(listOf(
      CompiledArgument.Builder(LoggingSchema.inputDefinition)
      .value(CompiledVariable("input"))
      .build()
    )).selections(listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess", listOf("NGPPlayerPrivacy_AddPlayerBlockSuccess")).selections(listOf(
        CompiledField.Builder("blockedId", GraphQLID.type).build()
      )).build(),
      CompiledFragment.Builder("NGPPlayerPrivacy_SelfPlayerBlockError", listOf("NGPPlayerPrivacy_SelfPlayerBlockError")).selections(listOf(
        CompiledField.Builder("description", GraphQLString.type).build()
      )).build(),
      CompiledFragment.Builder("NGPPlayerPrivacy_DuplicatePlayerBlockError", listOf("NGPPlayerPrivacy_DuplicatePlayerBlockError")).selections(listOf(
        CompiledField.Builder("description", GraphQLString.type).build()
      )).build(),
      CompiledFragment.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", listOf("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError")).selections(listOf(
        CompiledField.Builder("description", GraphQLString.type).build()
      )).build()
    )).build()
  )
}
