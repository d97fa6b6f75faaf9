/*
 * Declares a schema union whose members are the CloudSaveWriteRequest object type and the type
 * returned by AuthCheckSucceeded.getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class CloudSaveReadRequest {
  companion object {
    val type: UnionType =
        UnionType("NGPPlayer_ResetPreferredLanguageOutcome", CloudSaveWriteRequest.type,
        AuthCheckSucceeded.getMetric())
  }
}
