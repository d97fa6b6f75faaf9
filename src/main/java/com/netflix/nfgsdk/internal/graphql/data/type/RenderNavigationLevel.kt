/*
 * Exposes a companion-held Apollo object descriptor named "OAuth2PKCEInitOutcome", without
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RenderNavigationLevel {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("OAuth2PKCEInitOutcome").build()
  }
}
