/*
 * Holds one companion-held Apollo ObjectType for NGPFriendship_Recommendation, declared with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LoggingEnvelope {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_Recommendation").build()
  }
}
