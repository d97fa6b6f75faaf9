/*
 * Declares a schema object type with no interfaces, which is one member of the
 * CloudSaveReadRequest union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CloudSaveWriteRequest {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess")
        .build()
  }
}
