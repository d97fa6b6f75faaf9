/*
 * Serializes a ConsentInput as GraphQL input JSON: toJson writes the consentKey and accepted keys
 * in that order, each through its own adapter from Adapters, and fromJson refuses to read the type
 * back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ConsentInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object ConsentInput_InputAdapter : Adapter<ConsentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentInput {
    // Reading this type is never supported, and any call ends in this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentInput,
  ) {
    // toJson writes only name/value pairs and never opens or closes an object, so the caller must
    // already have the enclosing object open.
    writer.name("consentKey")
    Adapters.a.toJson(writer, customScalarAdapters, value.consentKey)
    writer.name("accepted")
    Adapters.f.toJson(writer, customScalarAdapters, value.accepted)
  }
}
