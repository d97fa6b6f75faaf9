/*
 * Exposes a companion-held Apollo object descriptor named "NGPLeaderboard_VersionNotFoundError",
 * referenced as a member of the "NGPLeaderboard_Outcome" union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushServiceInitialized {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPLeaderboard_VersionNotFoundError").build()
  }
}
