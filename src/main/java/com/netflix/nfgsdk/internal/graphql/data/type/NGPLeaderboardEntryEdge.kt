/*
 * Describes an edge object type to Apollo, with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboardEntryEdge {
    companion object {
      val type: ObjectType = ObjectType.Builder("NGPLeaderboard_EntryEdge").build()
    }
}
