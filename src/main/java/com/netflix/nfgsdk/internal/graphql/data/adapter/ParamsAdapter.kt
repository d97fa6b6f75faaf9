/*
 * Writes the params key of NgpSdkConfigQuery, imported as ParamsOperation, into an already open
 * object; the value goes through type.d.Logger wrapped by b_2.d(..., false, 1, null) and then
 * b_2.b.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as ParamsOperation
import p3.JsonWriter

// Writes the "params" variable of ParamsOperation.
object ParamsAdapter {
  fun write(
    writer: JsonWriter,
    value: ParamsOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {

    writer.name("params")
    b_2.b(b_2.d(com.netflix.nfgsdk.internal.graphql.data.type.d.Logger, false, 1, null))
      .toJson(writer, customScalarAdapters, value.params)
  }
}
