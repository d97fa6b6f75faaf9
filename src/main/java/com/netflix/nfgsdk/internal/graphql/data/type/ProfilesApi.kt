/*
 * Declares the Apollo object descriptor "PinotSearchHintsSection", which implements two
 * interfaces: Node.type and CloudSaveReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProfilesApi {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotSearchHintsSection").interfaces(listOf(Node.type,
        CloudSaveReadType.type)).build()
  }
}
