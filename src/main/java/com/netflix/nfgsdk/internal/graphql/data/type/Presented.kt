/*
 * Holds the Apollo object-type metadata for NGPLeaderboard_Entry, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Presented {
  public companion object {
    public val leaderboardEntryType: ObjectType = ObjectType.Builder("NGPLeaderboard_Entry").build()
  }
}
