package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.netflix.nfgsdk.internal.graphql.data.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.AppDataOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AppDataInputAdapter
import p3.g_2

object AppDataOperationVariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    `value`: AppDataOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // appData is the only variable, and its name is written before the value.
    writer.name("appData")
    Adapters.d(AppDataInputAdapter, false, 1, null).toJson(writer,
        customScalarAdapters, value.appData)
  }
}
