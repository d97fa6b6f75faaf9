/*
 * Builds object type NGPPlayer_AcknowledgeEnforcementSuccess from its name only, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementDelayedDelivery {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_AcknowledgeEnforcementSuccess").build()
    }
}
