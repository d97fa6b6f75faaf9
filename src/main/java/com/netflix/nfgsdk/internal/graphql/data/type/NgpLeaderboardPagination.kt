/*
 * Builds the paging argument definitions first, last, before and after, plus maxEntries, together
 * with an ObjectType for NGPLeaderboard. Each value is created once in the Arguments companion,
 * and a getter on that companion exposes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class NgpLeaderboardPagination {
  public companion object Arguments {
    private val firstArg: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    /**
     * Built separately from firstArg under the same name "first", so the first and firstCopy
     * getters return two distinct objects that share one argument name.
     */
    private val firstCopyArg: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    private val lastArg: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("last").build()

    private val beforeArg: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("before").build()

    private val afterArg: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    private val maxEntriesArg: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("maxEntries").build()

    /**
     * The schema name is NGPLeaderboard, which differs from the Kotlin class name, and the
     * leaderboardType getter returns this type.
     */
    private val leaderboard: ObjectType = ObjectType.Builder("NGPLeaderboard").build()

    /**
     * The getters are declared in a different order from the fields they read, which does not
     * matter because each getter only returns its own field.
     */
    public val last: CompiledArgumentDefinition
      get() = lastArg

    public val first: CompiledArgumentDefinition
      get() = firstArg

    public val after: CompiledArgumentDefinition
      get() = afterArg

    public val maxEntries: CompiledArgumentDefinition
      get() = maxEntriesArg

    public val firstCopy: CompiledArgumentDefinition
      get() = firstCopyArg

    public val before: CompiledArgumentDefinition
      get() = beforeArg

    public val leaderboardType: ObjectType
      get() = leaderboard
  }
}
