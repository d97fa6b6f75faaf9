/*
 * Builds the compiled selection tree for ngpLeaderboard_previousOccurrence. The root field takes a
 * leaderboard name, its result is matched against the NGPLeaderboard type, and from that type name
 * and currentPlayerEntry are selected, with the entry matched against NGPLeaderboard_Entry. The
 * entry's own fields are not listed here but reused from LeaderboardEntrySelections, so changing
 * that shared list also changes what this tree reads. The lists are declared innermost first
 * because the object's properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.LeaderboardEntrySelections
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled selection set of the `ngpLeaderboard_previousOccurrence` field.
 */
object LeaderboardSelections {
  private val entryFragments: List<CompiledSelection> = listOf(
  CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_Entry",
      possibleTypes = listOf("NGPLeaderboard_Entry")
    ).selections(LeaderboardEntrySelections.selections).build()
)
  /**
   * currentPlayerEntry has a nullable type, so a null entry skips this whole subtree, while name
   * is always non-null.
   */
  private val leaderboardFields: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "name",
    type = IdType.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "currentPlayerEntry",
    type = PushNotificationPresented.type
  ).selections(entryFragments).build()
)
  private val leaderboardFragments: List<CompiledSelection> = listOf(
  CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
  CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(leaderboardFields).build()
)
  /**
   * Unlike the friendship fields, this root type is left nullable, and its single argument,
   * defined by QueryType.secondLeaderboardNameArgument, is bound to the leaderboardName variable.
   */
  private val previousOccurrence: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "ngpLeaderboard_previousOccurrence",
    type = PushNotificationResolved.type
  ).arguments(listOf(
      CompiledArgument.Builder(
        QueryType.secondLeaderboardNameArgument
      ).value(CompiledVariable("leaderboardName")).build()
    )).selections(leaderboardFragments).build()
)
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = previousOccurrence
}
