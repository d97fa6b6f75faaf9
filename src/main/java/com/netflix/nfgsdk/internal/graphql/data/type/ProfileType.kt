/*
 * Declares the Profile object type, which implements only the Node interface, built once on the
 * first companion read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProfileType {
  public companion object Reference {
    public val type: ObjectType = ObjectType.Builder("Profile").interfaces(
        listOf(
            Node.type
        )
        ).build()
  }
}
