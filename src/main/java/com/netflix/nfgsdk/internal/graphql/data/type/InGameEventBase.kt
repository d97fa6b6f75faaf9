/*
 * Builds the GraphQL union "NGPPlayerPrivacy_UpdatePrivacySettingOutcome" over two members,
 * SummarizeSocialDB.type and SocialPresenceUpdated.type, exposed as CompositeMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class InGameEventBase {
  public companion object set {
    @get:JvmName("CompositeMetrics")
    public val CompositeMetrics: UnionType = UnionType(
      "NGPPlayerPrivacy_UpdatePrivacySettingOutcome",
      SummarizeSocialDB.type,
      SocialPresenceUpdated.type,
    )
  }
}
