/*
 * Builds the selection tree for a named leaderboard's playerCentricEntries connection.
 * entriesConnectionFields takes the entry fields from LeaderboardEntriesFragment and sits under
 * playerCentricEntries in entriesFields. entriesFields sits under the NGPLeaderboard fragment in
 * leaderboardTypeFields, and that list sits under ngpLeaderboard, which fields() returns. Two
 * variables feed the tree, leaderboardName at the root and maxEntries on the connection, so the
 * operation must supply both. Each list must stay above the one that reads it, because object
 * properties initialise in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.LeaderboardEntriesFragment as LeaderboardEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested as LeaderboardEntriesConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved as LeaderboardResultType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination as LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

// Compiled selections for a leaderboard looked up by the "leaderboardName" variable.
object LeaderboardPlayerCenteredEntriesQuerySelections {
  /**
   * __typename lets the fragment apply only when the connection's concrete type is
   * NGPLeaderboard_EntriesConnection.
   */
  private val entriesConnectionFields = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection"))
      .selections(LeaderboardEntriesSelections.fields()).build(),
  )
  /**
   * playerCentricEntries may be null even when name is present. Its argument is read from the
   * "maxEntries" variable.
   */
  private val entriesFields = listOf(
    CompiledField.Builder("name", IdType.type.notNull()).build(),
    CompiledField.Builder("playerCentricEntries", LeaderboardEntriesConnectionType.type)
      .arguments(listOf(CompiledArgument.Builder(LeaderboardType.maxEntries).value(CompiledVariable("maxEntries")).build()))
      .selections(entriesConnectionFields)
      .build(),
  )
  /**
   * name and playerCentricEntries are read only when __typename is NGPLeaderboard; any other
   * result type yields just __typename, and ngpLeaderboard itself is nullable.
   */
  private val leaderboardTypeFields = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(entriesFields).build(),
  )
  /**
   * "leaderboardName" and "maxEntries" are resolved from the operation's variables at execution
   * time. Both must match the variable names the operation declares.
   */
  private val ngpLeaderboardFields = listOf(
    CompiledField.Builder("ngpLeaderboard", LeaderboardResultType.type)
      .arguments(listOf(CompiledArgument.Builder(QueryType.firstLeaderboardNameArgument).value(CompiledVariable("leaderboardName")).build()))
      .selections(leaderboardTypeFields)
      .build(),
  )

  /**
   * Returns the same list on every call.
   */
  @JvmStatic
  public fun fields(): List<CompiledSelection> = ngpLeaderboardFields
}
