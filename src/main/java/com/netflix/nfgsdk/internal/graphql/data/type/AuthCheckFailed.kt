/*
 * Declares the Apollo UnionType NGPPlayer_ProfileIconOutcome with two members, one of them
 * AppStateChanged's object, and putMetric() returns the stored union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AuthCheckFailed {
    companion object putMetric {
        private val diff: UnionType = UnionType("NGPPlayer_ProfileIconOutcome",
            AchievementShowNotification.type, AppStateChanged.putMetric())

        fun putMetric(): UnionType = diff

    }
}
