/*
 * Describes the ngpPlayerPrivacy_removePlayerBlock field for Apollo. It passes the input variable
 * as its single argument and expects a non-null union, reading unblockedId from the success type
 * and description from the not-found error type.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationBaseEvent

object RemovePlayerBlockSelections {
  private val unblockedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("unblockedId", GraphQLID.type).build()
  )

  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * __typename decides which of the two fragments applies; only these two types yield more than
   * the type name.
   */
  private val removeBlockSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayerPrivacy_RemovePlayerBlockSuccess", listOf("NGPPlayerPrivacy_RemovePlayerBlockSuccess")).selections(unblockedSelections).build(),
    CompiledFragment.Builder("NGPPlayerPrivacy_PlayerBlockNotFoundError", listOf("NGPPlayerPrivacy_PlayerBlockNotFoundError")).selections(descriptionSelections).build()
  )

  /**
   * Declared last because it embeds removeBlockSelections, which must already be set when this
   * initializer runs.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayerPrivacy_removePlayerBlock", SocialNotificationBaseEvent.type.notNull()).arguments(
      listOf(
        CompiledArgument.Builder(LoggingSchema.inputDefinition).value(
          CompiledVariable("input")
        ).build()
      )
    ).selections(removeBlockSelections).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = rootSelections
}
