/*
 * serializeVariables forwards the writer, mutation and scalar adapters unchanged to
 * InputAdapter.write, which alone decides what gets written.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation

/** The name NgpPlayerPrivacyAddBlockMutation calls its variables writer by: `InputAdapter` writes its `input`. */
object NgpPlayerPrivacyAddBlockMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpPlayerPrivacyAddBlockMutation,
      customScalarAdapters: CustomScalarAdapters) {
    InputAdapter.write(writer, value, customScalarAdapters)
  }
}
