/*
 * Forwards variable writing for NpgPrivacySettingUpdateMutation with the writer, the whole
 * mutation and the scalar adapters unchanged, so ActionSessionInput.writeInput alone decides what
 * is written.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation

/** The name NpgPrivacySettingUpdateMutation calls its variables writer by: `ActionSessionInput` writes its `input`. */
object NpgPrivacySettingUpdateMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NpgPrivacySettingUpdateMutation,
      customScalarAdapters: CustomScalarAdapters) {
    ActionSessionInput.writeInput(writer, value, customScalarAdapters)
  }
}
