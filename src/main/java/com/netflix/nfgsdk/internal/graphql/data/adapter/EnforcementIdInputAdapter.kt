/*
 * Writes the single enforcementId variable of EnforcementIdOperation as one name/value pair. It
 * writes into a JSON object that the caller has already opened, and it leaves that object open.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer as EnforcementIdOperation
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object EnforcementIdInputAdapter {
  @JvmStatic
  public fun write(
    writer: ResponseWriter,
    card: EnforcementIdOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("enforcementId")
    b_2.a.toJson(writer, customScalarAdapters, card.enforcementId)
  }
}
