/*
 * Holds one companion-held Apollo ObjectType for ContextualSynopsis, declared with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Logger {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ContextualSynopsis").build()
  }
}
