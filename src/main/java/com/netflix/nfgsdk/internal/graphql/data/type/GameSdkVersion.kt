/*
 * Holds an Apollo object type descriptor with no declared interfaces, built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameSdkVersion {

    companion object {

        val metric: ObjectType = ObjectType.Builder("NGPFriendship_Friendship").build()
    }
}
