/*
 * Writes three fields of a SystemMetrics value onto the g_2 writer it extends, as name and value
 * pairs in the fixed order ngpToken, gamerAccessToken, gameplaySessionId, each through the same
 * b_2.i adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2

object GameplaySessionOperationVariablesAdapter {
    @JvmStatic
    fun p3.g_2.writeMetrics(
        metrics: com.netflix.nfgsdk.internal.graphql.data.SystemMetrics,
        customScalarAdapters: z_2,
    ) {
        name("ngpToken")
        b_2.i.toJson(this, customScalarAdapters, metrics.ngpToken)
        name("gamerAccessToken")
        b_2.i.toJson(this, customScalarAdapters, metrics.gamerAccessToken)
        name("gameplaySessionId")
        b_2.i.toJson(this, customScalarAdapters, metrics.gameplaySessionId)
    }
}
