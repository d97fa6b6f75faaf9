/*
 * Exposes the Apollo object type NGPLeaderboard_EntryNotFoundError, built once with only its name
 * set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Leaderboard entry not found error
 */
class MeasurementReported {
    companion object {
        public val type: ObjectType = ObjectType.Builder("NGPLeaderboard_EntryNotFoundError").build()
    }
}
