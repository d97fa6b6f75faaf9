package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.p0_2

class PinotSendToMobileDeviceAction {
  companion object {
    val type: p0_2 = p0_2.a_2("PinotSendToMobileDeviceAction").b(listOf(
        AppStateType.getMetric(),
        submitStatRecordNow.set.metric
    )).a()
  }
}
