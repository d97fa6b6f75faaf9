/*
 * Describes PinotNavigateToCollectionAction to Apollo using the same two interfaces,
 * AppStateType.getMetric() and TrackableType.type, evaluated once at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToCollectionAction {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("PinotNavigateToCollectionAction")
                .interfaces(listOf(
                    AppStateType.getMetric(),
                    TrackableType.type))
                .build()
    }
}
