/*
 * Exposes the Apollo ObjectType descriptor for NGPAchievement_MarkAsReadSuccess, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SummaryStatistics {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_MarkAsReadSuccess").build()
  }
}
