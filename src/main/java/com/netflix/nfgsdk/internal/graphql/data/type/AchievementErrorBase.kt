/*
 * Builds object type NGPLimitsExceededError from its name alone, without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementErrorBase {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLimitsExceededError").build()
    }
}
