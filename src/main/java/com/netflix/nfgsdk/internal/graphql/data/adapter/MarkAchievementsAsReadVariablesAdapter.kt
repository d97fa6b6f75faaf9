package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileSettingsAdapter

/** Writes `$input: [NGPAchievement_MarkAsReadInput!]!` of markAchievementsAsRead. */
object MarkAchievementsAsReadVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SystemMetricsLoggerDelegate,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    ProfileSettingsAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
