/*
 * Declares object type PinotNavigateToAppStoreAction as implementing the interfaces from
 * AppStateType.getMetric() and TrackableType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AccessApi {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotNavigateToAppStoreAction")
            .interfaces(listOf(AppStateType.getMetric(), TrackableType.type))
            .build()
    }
}
