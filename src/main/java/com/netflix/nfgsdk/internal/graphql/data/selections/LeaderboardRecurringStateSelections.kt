/*
 * Compiled selections that read the previous occurrence of a leaderboard, chosen by the
 * leaderboardName variable. From it they take the leaderboard's name, its total player entries and
 * its recurring state, and the recurring state's fields come from a shared fragment. The private
 * lists nest from the inside out, each passed to selections() of the field above it, and only the
 * root list is exposed.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.DateRangeFragment as RecurringStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationDismissed
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Compiled selection set of the ngpLeaderboard_previousOccurrence field with its recurring state.
 */
object LeaderboardRecurringStateSelections {
  /**
   * Used for recurringState: __typename, then the shared fragment's fields, applied only to
   * NGPLeaderboard_RecurringState.
   */
  private val __NGPLeaderboard_RecurringState_NGPLeaderboard_RecurringState = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_RecurringState",
      possibleTypes = listOf("NGPLeaderboard_RecurringState")
    ).selections(RecurringStateSelections.fields).build()
  )

  /**
   * name is non-null, while totalPlayerEntries and recurringState are both nullable. A response
   * may therefore leave out the count or the state without failing to match.
   */
  private val __recurringState = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalPlayerEntries",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "recurringState",
      type = PushNotificationDismissed.type
    ).selections(__NGPLeaderboard_RecurringState_NGPLeaderboard_RecurringState).build()
  )

  /**
   * The leaderboard fields above apply only when __typename is NGPLeaderboard.
   */
  private val __NGPLeaderboard_RecurringState_NGPLeaderboard = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(__recurringState).build()
  )

  /**
   * The root field binds the same leaderboardName variable and argument definition as the entries
   * query, and its nullable type allows no previous occurrence.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard_previousOccurrence",
      type = PushNotificationResolved.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.secondLeaderboardNameArgument)
          .value(CompiledVariable("leaderboardName")).build()
      )
    ).selections(__NGPLeaderboard_RecurringState_NGPLeaderboard).build()
  )
}
