/*
 * Builds a GraphQL object type descriptor that records six implemented interfaces, gathered from
 * other classes' companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementStatus() {
  companion object {
    /**
     * Two entries come from function calls rather than properties, and the list keeps the order
     * given here.
     */
    val type: ObjectType = ObjectType.Builder("PinotStandardBoxshotEntityTreatment").interfaces(listOf(
            OpenView.definition,
            CloudSaveWriteType.type,
            PlayerStatus.type(),
            PinotContentMetadataContainer.type,
            PinotContextualEvidenceContainerType.type(),
            ShareModalConfig.type)).build()
  }
}
