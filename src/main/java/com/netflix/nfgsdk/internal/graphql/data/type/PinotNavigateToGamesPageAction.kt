package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.p0_2

class PinotNavigateToGamesPageAction {
  companion object {
    /**
     * Same two entries as PinotResumeGameAction and PinotSendToMobileDeviceAction.
     */
    val type: p0_2 = p0_2.a_2("PinotNavigateToGamesPageAction").b(listOf(
        AppStateType.getMetric(),
        submitStatRecordNow.set.metric
    )).a()
  }
}
