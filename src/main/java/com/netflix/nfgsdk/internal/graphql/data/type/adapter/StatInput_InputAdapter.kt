/*
 * Writes a StatInput as input JSON with three required keys in a fixed order: statDefinitionName,
 * statValue and idempotentKey. Each key is written unconditionally, so no field can be omitted,
 * and fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput as StatInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object StatInput_InputAdapter : Adapter<StatInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatInput,
  ) {
    writer.name("statDefinitionName")
    Adapters.a.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name("statValue")
    // statValue goes through Adapters.b, while both surrounding fields use Adapters.a.
    Adapters.b.toJson(writer, customScalarAdapters, value.statValue)
    // This key is written last, after statValue, and uses the same adapter as statDefinitionName.
    writer.name("idempotentKey")
    Adapters.a.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}
