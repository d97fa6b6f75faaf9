/*
 * Holds an Apollo object type descriptor with no declared interfaces, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameAppVersion {

    companion object {

        val type: ObjectType = ObjectType.Builder("NGPFriendship_DuplicateInvitationError").build()
    }
}
