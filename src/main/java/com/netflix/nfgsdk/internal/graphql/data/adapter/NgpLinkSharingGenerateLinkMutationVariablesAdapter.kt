/*
 * serializeVariables uses with(InputSerializer) so that writeInput, an extension on JsonWriter
 * declared inside InputSerializer, can be called on the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGenerateLinkMutation

/** The name NgpLinkSharingGenerateLinkMutation calls its variables writer by: `InputSerializer` writes its `input`. */
object NgpLinkSharingGenerateLinkMutationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpLinkSharingGenerateLinkMutation,
      customScalarAdapters: CustomScalarAdapters) {
    with(InputSerializer) { writer.writeInput(value, customScalarAdapters) }
  }
}
