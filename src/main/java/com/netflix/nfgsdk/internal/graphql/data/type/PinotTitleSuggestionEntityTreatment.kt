/*
 * Describes the PinotTitleSuggestionEntityTreatment object type, which implements one interface,
 * CloudSaveWriteType.type, also used by the messaging content block treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTitleSuggestionEntityTreatment {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotTitleSuggestionEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type)).build()
  }
}
