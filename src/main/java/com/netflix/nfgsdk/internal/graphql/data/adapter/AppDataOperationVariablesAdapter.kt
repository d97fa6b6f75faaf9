/*
 * Writes the variables of an AppDataOperation as JSON: one "appData" entry whose value comes from
 * value.appData through AppDataInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation as AppDataOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.VersionInfoInputAdapter as AppDataInputAdapter
import p3.g_2

object AppDataOperationVariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    `value`: AppDataOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("appData")
    // Only the name and value are written here, and no object is opened or closed, so the caller
    // must already be inside one.
    Adapters.d(AppDataInputAdapter, false, 1, null).toJson(writer,
        customScalarAdapters, value.appData)
  }
}
