/*
 * Declares PinotNavigateToAppStoreSheetAction to Apollo with two interfaces: whatever
 * AppStateType.getMetric() returns, and TrackableType.type. Both are resolved when the companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAppStoreSheetAction {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("PinotNavigateToAppStoreSheetAction")
                .interfaces(listOf(
                    AppStateType.getMetric(),
                    TrackableType.type))
                .build()
    }
}
