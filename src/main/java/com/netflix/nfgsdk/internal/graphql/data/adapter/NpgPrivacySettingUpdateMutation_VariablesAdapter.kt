package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialPresentActionSheetEndAdapter as UpdatePrivacySettingInputAdapter

/** Writes the variables of NpgPrivacySettingUpdate: the NGPPlayerPrivacy_UpdatePrivacySettingInput object. */
object NpgPrivacySettingUpdateMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NpgPrivacySettingUpdateMutation,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    UpdatePrivacySettingInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
