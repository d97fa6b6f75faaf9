/*
 * Holds an Apollo object type descriptor, declaring no interfaces, that GamePlayerList's union
 * includes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameComplete {

    companion object {

        val type: ObjectType = ObjectType.Builder("PinotMessagingHawkinsButton").build()
    }
}
