package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatInput_InputAdapter

/** Writes `$statsArray` of SubmitStatsBatch. */
object SubmitStatsBatchVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SubmitStatsBatchMutation,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("statsArray")
    StatInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.statsArray)
  }
}
