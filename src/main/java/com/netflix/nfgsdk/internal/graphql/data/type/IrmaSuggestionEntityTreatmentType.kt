/*
 * Builds the ObjectType descriptor for IrmaSuggestionEntityTreatment and declares the three
 * interface types it implements, each read from that type's own companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaSuggestionEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("IrmaSuggestionEntityTreatment")
      .interfaces(listOf(CommandValue.type, IrmaUnifiedEntityWrapper.type,
          CloudSaveWriteType.type)).build()
  }
}
