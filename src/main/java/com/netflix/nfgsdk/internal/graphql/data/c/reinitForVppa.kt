/*
 * Writes the single variable slotName of ProgressReadSlotQuery as a named string field, into a
 * JSON object that the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery as start
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object reinitForVppa {
  @JvmStatic
  public fun getMetric(
    writer: ResponseWriter,
    `value`: start,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
  }
}
