/*
 * Holds only a companion-level ObjectType, built once when the companion initializes, that names
 * this schema type and its three interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToVerticalVideoFeedAction {

    companion object {

        val type: ObjectType = ObjectType.Builder(name =
            "PinotNavigateToVerticalVideoFeedAction").interfaces(listOf(
        AppStateType.getMetric(), TrackableType.type,
        SubmitStatRecordResult.type,
    )).build()
    }
}
