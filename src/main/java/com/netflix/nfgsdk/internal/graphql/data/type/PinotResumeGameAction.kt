/*
 * Exposes the ObjectType for "PinotResumeGameAction", built from its name with the
 * AppStateType.getMetric() and TrackableType.type entries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.p0_2

class PinotResumeGameAction {
  companion object {
    val type: com.apollographql.apollo.api.ObjectType = p0_2.a_2("PinotResumeGameAction").b(listOf(
        AppStateType.getMetric(),
        TrackableType.type
    )).a()
  }
}
