/*
 * Converts SocialEvidenceFields, imported here as PriorityEventData, to and from JSON.
 * PriorityEventDataAdapter handles the socialEvidence list and builds the same adapter composition
 * around TypeAdapter for both reading and writing. TypeAdapter handles a single SocialEvidence,
 * mapping its type field through NavigationLevelAdapter into a NavigationLevel.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.f_2 as Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NavigationLevel_ResponseAdapter as NavigationLevelAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields as PriorityEventData
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0

object PriorityEventAdapters {

  object PriorityEventDataAdapter : Adapter<PriorityEventData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "socialEvidence"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PriorityEventData {
      var socialEvidence: List<PriorityEventData.SocialEvidence>? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          // The composed adapter is rebuilt on every call; toJson builds the identical one, so any
          // change to its arguments must be made in both places.
          0 -> socialEvidence = Adapters.a(Adapters.d(TypeAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent socialEvidence key leaves the local null, so the elvis hands it to Assertions.a
      // with the field name.
      return PriorityEventData(
          socialEvidence = socialEvidence ?: Assertions.a(reader, "socialEvidence")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      value: PriorityEventData
    ) {
      writer.name("socialEvidence")
      Adapters.a(Adapters.d(TypeAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.socialEvidence)
    }
  }

  object TypeAdapter : Adapter<PriorityEventData.SocialEvidence> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PriorityEventData.SocialEvidence {
      var type: NavigationLevel? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          // The enum value comes from NavigationLevelAdapter, so the accepted strings are whatever
          // that adapter maps.
          0 -> type = NavigationLevelAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PriorityEventData.SocialEvidence(
          type = type ?: Assertions.a(reader, "type")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      value: PriorityEventData.SocialEvidence
    ) {
      // Writes only type, so a SocialEvidence round-trips with exactly the one field in
      // RESPONSE_NAMES.
      writer.name("type")
      NavigationLevelAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
