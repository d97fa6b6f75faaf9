/*
 * Holds the schema object type named AndroidGameInstallation, declared with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NoConnectionError {
  public companion object {
    public val definition: ObjectType = ObjectType.Builder("AndroidGameInstallation").build()
  }
}
