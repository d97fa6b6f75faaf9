/*
 * Writes the operation's variables as a single input key whose object is serialized by
 * OperationInput_InputAdapter wrapped in obj(). Only the key and its value are written here, with
 * no enclosing beginObject or endObject.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInput_InputAdapter

object InputOperation_VariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: InputOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    OperationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
