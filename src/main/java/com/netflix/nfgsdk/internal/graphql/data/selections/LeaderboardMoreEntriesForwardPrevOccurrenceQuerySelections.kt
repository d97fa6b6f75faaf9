/*
 * Compiled selections for a query that reads the previous occurrence of a named leaderboard and
 * then fetches more of its entries. The root field binds the leaderboardName variable. Inside an
 * NGPLeaderboard fragment it reads name and moreEntries, and moreEntries binds the after and first
 * variables and hands its result to the shared entries-connection fragment. The values of these
 * CompiledVariable references come from the operation's variables, so the names used here must
 * match the variables that the operation declares.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.LeaderboardEntriesFragment as EntriesConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination as NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Compiled selection set of the ngpLeaderboard_previousOccurrence field with its entries.
 */
object LeaderboardMoreEntriesForwardPrevOccurrenceQuerySelections {
  /**
   * Applied to the moreEntries result: __typename comes first, then the shared entries fields, but
   * only for the NGPLeaderboard_EntriesConnection type.
   */
  private val __NGPLeaderboard_EntriesConnection_NGPLeaderboard_EntriesConnection = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
    ).selections(EntriesConnectionSelections.fields()).build()
  )

  /**
   * moreEntries gets two arguments bound to the after and first variables. Its type has no
   * notNull, so the connection may be absent even when name is present.
   */
  private val __entriesConnection = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "moreEntries",
      type = PushCredentialsRequested.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(NGPLeaderboard.after).value(CompiledVariable("after")).build(),
        CompiledArgument.Builder(NGPLeaderboard.first).value(CompiledVariable("first")).build()
      )
    ).selections(__NGPLeaderboard_EntriesConnection_NGPLeaderboard_EntriesConnection).build()
  )

  /**
   * The leaderboard's own fields apply only when __typename resolves to NGPLeaderboard.
   */
  private val __NGPLeaderboard_NGPLeaderboard = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(__entriesConnection).build()
  )

  /**
   * Same root field and argument binding as the entries query, but the nested selections differ.
   * The root type is nullable, so a leaderboard with no previous occurrence can be returned as
   * null.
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
    ).selections(__NGPLeaderboard_NGPLeaderboard).build()
  )
}
