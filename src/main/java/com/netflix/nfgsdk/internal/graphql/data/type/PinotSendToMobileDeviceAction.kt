/*
 * Exposes the ObjectType for "PinotSendToMobileDeviceAction", built from its name with the
 * AppStateType.getMetric() and TrackableType.type entries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.p0_2

class PinotSendToMobileDeviceAction {
  companion object {
    val type: com.apollographql.apollo.api.ObjectType = p0_2.a_2("PinotSendToMobileDeviceAction").b(listOf(
        AppStateType.getMetric(),
        TrackableType.type
    )).a()
  }
}
