/*
 * Defines the Apollo union "NGPAchievement_Status" with two members, the object types from
 * TraceEventFormatTypeX.type() and NetworkCallEvent.type, returned via type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class TimingEvent {
  companion object TypeRef {
    private val typeDefinition: UnionType = UnionType("NGPAchievement_Status",
        TraceEventFormatTypeX.type(),
        NetworkCallEvent.type)

    fun type(): UnionType = typeDefinition
  }
}
