/*
 * Converts AchievementMetadata to and from a single string. fromJson reads one string and resolves
 * it through the companion's safeValueOf, and toJson writes the value property back out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMetadata
import p3.f_2
import p3.g_2

object AchievementMetadataAdapter : Adapter<AchievementMetadata> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AchievementMetadata {
    // The !! throws NullPointerException when nextString yields null, so a null here fails before
    // safeValueOf is reached.
    return AchievementMetadata.Companion.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AchievementMetadata) {
    writer.value(value.value)
  }
}
