/*
 * Builds a GraphQL object type descriptor implementing four interfaces, all of which also appear
 * in AchievementStatus's six-entry list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementsRepo() {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSmallBoxshotEntityTreatment").interfaces(listOf(
            CloudSaveWriteType.type,
            PlayerStatus.type(),
            PinotContentMetadataContainer.type,
            ShareModalConfig.type)).build()
  }
}
