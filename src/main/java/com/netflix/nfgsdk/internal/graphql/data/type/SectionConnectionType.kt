/*
 * Holds the ObjectType descriptor for a section connection, built once with no interfaces
 * declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SectionConnectionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotSectionConnection").build()
  }
}
