/*
 * Writes the two variables of LeaderboardQuery as named fields in a fixed order: first
 * leaderboardName, then maxEntries. Each value goes through its own b_2 adapter right after its
 * name is written.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery as LeaderboardQuery
import p3.g_2

/**
 * Writes the leaderboard query's variables as JSON.
 */
object LeaderboardInput {
    @JvmStatic
    fun write(writer: g_2, value: LeaderboardQuery, customScalarAdapters: z_2) {
        writer.name("leaderboardName")
        b_2.a.toJson(writer, customScalarAdapters, value.leaderboardName)
        writer.name("maxEntries")
        b_2.b.toJson(writer, customScalarAdapters, value.maxEntries)
    }
}
