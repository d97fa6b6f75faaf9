/*
 * Writes the operation's input value under the name "input", using the imported input-object
 * adapter wrapped with obj() so it is written as a nested object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation as InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.d.SocialFriendshipStatusUpdatedAdapter as InputObjectAdapter
import p3.g_2

/**
 * Writes the operation's "input" variable.
 */
object InputAdapter {
  @JvmStatic
  fun write(writer: g_2, operation: InputOperation, scalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    // obj() without nullable(), so this path expects operation.input to be non-null.
    InputObjectAdapter.obj()
        .toJson(writer, scalarAdapters, operation.input)
  }
}
