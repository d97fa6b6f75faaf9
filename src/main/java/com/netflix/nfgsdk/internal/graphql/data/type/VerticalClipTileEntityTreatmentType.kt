/*
 * Builds the descriptor for a vertical clip tile object and lists three interface descriptors
 * taken from other types' companions. The schema name keeps its lowercase prefix.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class VerticalClipTileEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("ab67034_PinotVerticalClipTileEntityTreatment")
      .interfaces(listOf(CloudSaveWriteType.type, NotificationSource.definition,
          ShareModalConfig.type))
          .build()
  }
}
