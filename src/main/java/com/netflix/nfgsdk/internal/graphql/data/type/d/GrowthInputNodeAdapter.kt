/*
 * Writes a growth input node as up to three optional keys in fixed order: a plain string and two
 * values handed to other adapters. Unlike the treatment adapters, the delegated values are not
 * wrapped in obj(), so those adapters write their own JSON form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthInputNode
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthInputUserJourneyNode
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthNodeType

/**
 * Writes the GrowthInputNode input object (inputNode, inputUserJourneyNode, nodeType), each field
 * only when Present. Reading always throws.
 */
object GrowthInputNodeAdapter : Adapter<GrowthInputNode> {
  /**
   * Input types never come back in responses, so decoding throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthInputNode {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthInputNode) {
    // Each key is guarded on its own. For example, inputNode = Present("x") with the other two
    // Absent writes only "inputNode": "x".
    if (value.inputNode is Optional.Present) {
      writer.name("inputNode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.inputNode as Optional.Present<String?>)
    }
    if (value.inputUserJourneyNode is Optional.Present) {
      writer.name("inputUserJourneyNode")
      // ExceptionOccurred is wrapped only in nullable() and present(), so it receives a non-null
      // GrowthInputUserJourneyNode and writes it itself.
      ExceptionOccurred.nullable().present().toJson(writer, customScalarAdapters,
          value.inputUserJourneyNode as Optional.Present<GrowthInputUserJourneyNode?>)
    }
    if (value.nodeType is Optional.Present) {
      writer.name("nodeType")
      // A Present(null) nodeType writes null; a present value is written directly by
      // LocalNotificationScheduled.
      LocalNotificationScheduled.nullable().present().toJson(writer, customScalarAdapters,
          value.nodeType as Optional.Present<GrowthNodeType?>)
    }
  }
}
