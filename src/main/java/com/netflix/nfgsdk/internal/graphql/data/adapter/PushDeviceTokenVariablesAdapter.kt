/*
 * Writes the one pushDeviceToken variable as a named field into an object the caller has already
 * opened on the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation as PushDeviceTokenOperation
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object PushDeviceTokenVariablesAdapter {
  fun serializeVariables(
    writer: ResponseWriter,
    `value`: PushDeviceTokenOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("pushDeviceToken")
    // The token goes through the non-null StringAdapter, so it is always written as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
  }
}
