/*
 * Maps DetailsPageType to and from a JSON string: fromJson reads the string and passes it to
 * DetailsPageType.fromRawValue, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DetailsPageType_ResponseAdapter : Adapter<DetailsPageType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailsPageType {
    // The !! throws if the field holds JSON null, so this adapter suits a non-null field unless it
    // is wrapped with nullable().
    return DetailsPageType.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DetailsPageType) {
    writer.value(value.rawValue)
  }
}
