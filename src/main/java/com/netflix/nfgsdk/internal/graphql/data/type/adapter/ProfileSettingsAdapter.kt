/*
 * Encodes NGPAchievement_MarkAsReadInput, aliased ProfileSettings, as request input with two
 * fields, achievementName and idempotentKey, both written through Adapters.a.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadInput as ProfileSettings
import p3.f_2
import p3.g_2

object ProfileSettingsAdapter : Adapter<ProfileSettings> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ProfileSettings {
    // Reading this type throws IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ProfileSettings) {
    // Both names are written unconditionally, with no Optional check, so every encoded value
    // contains both keys in this order.
    writer.name("achievementName")
    Adapters.a.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("idempotentKey")
    Adapters.a.toJson(writer, customScalarAdapters, value.idempotentKey)
  }
}
