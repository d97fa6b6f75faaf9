/*
 * Declares object type NGPPlayer_CurrentPlayerIsAGuestError from its name alone, with no
 * interfaces attached.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEventEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_CurrentPlayerIsAGuestError").build()
    }
}
