/*
 * Writes a FeatureSetInput to JSON as an input object whose only field, base, is emitted just when
 * present. Reading the type from a response is refused with an exception.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureSetInput
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device as BaseFeaturesInput_InputAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object FeatureSetInput_InputAdapter : Adapter<FeatureSetInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeatureSetInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeatureSetInput,
  ) {
    // When base is absent, neither its key nor a value is written. Keeping writer.name inside the
    // check avoids a dangling name with no value.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The Optional itself goes into the adapter stack wrapped around
      // BaseFeaturesInput_InputAdapter, which FeaturesInput_InputAdapter uses in the same way.
      Adapters.e(Adapters.b(Adapters.obj(BaseFeaturesInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
