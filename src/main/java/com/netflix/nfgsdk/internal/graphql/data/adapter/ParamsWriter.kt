/*
 * Writes the operation's params variable under the name "params", using the imported item adapter
 * wrapped for nullable objects inside a nullable list.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery as ParamsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.d.TimeoutError as ParamsItemInputAdapter
import p3.g_2

/**
 * Writes the operation's "params" variable.
 */
object ParamsWriter {
  @JvmStatic
  fun write(writer: g_2, operation: ParamsOperation, scalarAdapters: CustomScalarAdapters) {
    writer.name("params")
    // Both the list and its elements may be null: a null params writes null, and a list of an item
    // and a null writes an object followed by null.
    ParamsItemInputAdapter.obj().nullable().list().nullable()
        .toJson(writer, scalarAdapters, operation.params)
  }
}
