/*
 * Holds the Apollo object-type metadata for NGPStat_ArchivedStatDefinitionError, which declares no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProfileGuid {
  public companion object {
    public val archivedStatErrorType: ObjectType =
        ObjectType.Builder("NGPStat_ArchivedStatDefinitionError").build()
  }
}
