package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGenerateLinkMutation
import com.netflix.nfgsdk.internal.graphql.data.type.d.ExtLogger as GenerateLinkInputAdapter

/** Writes the variables of NgpLinkSharingGenerateLink: the NGPLinks_GenerateLinkInput object. */
object NgpLinkSharingGenerateLinkMutationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpLinkSharingGenerateLinkMutation,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    GenerateLinkInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
