/*
 * Writes the aggregated-stat query's one variable into a JSON writer: the name
 * "aggregatedStatName" first, then its value through b_2.a, the adapter the response adapters here
 * use for required strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery as AggregatedStatOperation
import p3.g_2

object AggregatedStatOperationVariablesAdapter{

    @JvmStatic
    fun serializeVariables(writer: g_2, operation: AggregatedStatOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("aggregatedStatName")
        b_2.a.toJson(writer, customScalarAdapters, operation.aggregatedStatName)
    }
}
