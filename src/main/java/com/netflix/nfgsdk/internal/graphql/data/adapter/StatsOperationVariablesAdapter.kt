/*
 * Writes the variables of SubmitStatsBatchMutation onto the g_2 writer it extends: a single
 * statsArray key whose list elements each go through StatInput_InputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatInput_InputAdapter

object StatsOperationVariablesAdapter {
    @JvmStatic
    fun p3.g_2.writeVariables(
        operation: com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation,
        customScalarAdapters: z_2,
    ) {
        name("statsArray")
        b_2.a(b_2.d(StatInput_InputAdapter))
            .toJson(this, customScalarAdapters, operation.statsArray)
    }
}
