/*
 * Writes an NGPAchievement_UnlockInput as two request JSON fields, achievementName and
 * idempotentKey, each through Adapters.a; fromJson cannot be used and throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput> {
  override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput {
    // Any attempt to read this input from a response ends here with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput,
  ) {
    // Both keys are always written in this order, with no presence check. achievementName fills
    // "achievementName" and idempotentKey fills "idempotentKey".
    writer.name("achievementName")
    // No cast or presence test is applied, so whatever value.achievementName holds is passed
    // straight to Adapters.a.
    Adapters.a.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("idempotentKey")
    // Nothing here opens or closes a JSON object; the caller supplies both ends around these two
    // pairs.
    Adapters.a.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}
