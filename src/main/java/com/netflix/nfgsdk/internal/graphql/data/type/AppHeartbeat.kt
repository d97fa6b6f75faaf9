/*
 * Builds one Apollo ObjectType named NGPFriendship_RejectInvitationSuccess, with no interfaces,
 * and putMetric() returns that shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppHeartbeat {
    companion object set {
        private val putMetric: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationSuccess").build()

        fun putMetric(): ObjectType = putMetric
    }
}
