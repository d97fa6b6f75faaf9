/*
 * Writes a billboard query's variables as JSON, emitting one named field whose value is the
 * query's image parameters encoded as a nested object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery as AnimatedGameBillboardQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CpuMetrics
import com.apollographql.apollo.api.json.JsonWriter

object BillboardVariablesAdapter {
    @JvmStatic
    fun write(writer: JsonWriter, value: AnimatedGameBillboardQuery, customScalarAdapters: CustomScalarAdapters) {
        writer.name("imageParamsForAnimatedGameBillboard")
        // obj() wraps the CpuMetrics adapter so the value is enclosed in its own JSON object,
        // which is written under the name just emitted.
        CpuMetrics.obj().toJson(writer, customScalarAdapters, value.imageParamsForAnimatedGameBillboard)
    }
}
