/*
 * Exposes the ObjectType for "PinotNavigateToEpisodesPageAction", built from its name and three
 * listed types, where AppStateType supplies its entry through getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.p0_2

class PinotNavigateToEpisodesPageAction {
  companion object {
    val type: com.apollographql.apollo.api.ObjectType = p0_2.a_2("PinotNavigateToEpisodesPageAction").b(listOf(
        AppStateType.getMetric(),
        TrackableType.type,
        SubmitStatRecordResult.type
    )).a()
  }
}
