/*
 * Declares an Apollo UnionType named NGPPlayer_AcknowledgeEnforcementOutcome, whose members are
 * the AchievementDelayedDelivery and AchievementError object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SummarizeCloudSaveDB {
  companion object {
    val type: UnionType =
        UnionType("NGPPlayer_AcknowledgeEnforcementOutcome", AchievementDelayedDelivery.type,
        AchievementError.type)
  }
}
