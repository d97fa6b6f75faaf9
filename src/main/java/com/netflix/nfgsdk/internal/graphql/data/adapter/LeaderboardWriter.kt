/*
 * Writes the variables of LeaderboardPlayerCenteredEntriesQuery, imported as LeaderboardOperation.
 * It writes leaderboardName through b_2.a, then maxEntries through b_2.b, each after its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery as LeaderboardOperation

object LeaderboardWriter {
    @JvmStatic
    fun write(writer: g_2, reset: LeaderboardOperation, customScalarAdapters: z_2) {
        val value10 = reset.leaderboardName;
        writer.name("leaderboardName");
        b_2.a.toJson(writer, customScalarAdapters, value10);
        val value11 = reset.maxEntries;
        writer.name("maxEntries");
        b_2.b.toJson(writer, customScalarAdapters, value11);
    }
}
