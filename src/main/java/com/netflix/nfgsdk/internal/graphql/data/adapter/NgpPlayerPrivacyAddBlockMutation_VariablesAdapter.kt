package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.d.SocialFriendshipStatusUpdatedAdapter as AddPlayerBlockInputAdapter

/** Writes the variables of NgpPlayerPrivacyAddBlock: the NGPPlayerPrivacy_AddPlayerBlockInput object. */
object NgpPlayerPrivacyAddBlockMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpPlayerPrivacyAddBlockMutation,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    AddPlayerBlockInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
