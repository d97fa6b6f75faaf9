/*
 * Holds one companion-held Apollo ObjectType for PinotSuggestionEntityTreatment, implementing only
 * the interface held by CloudSaveWriteType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardsApi {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotSuggestionEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type)).build()
  }
}
