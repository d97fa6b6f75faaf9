/*
 * Defines the Apollo object type "NGPAchievement_Unlocked"; type() returns it, and TimingEvent
 * lists it as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TraceEventFormatTypeX {
  companion object TypeRef {
    private val typeDefinition: ObjectType = ObjectType.Builder("NGPAchievement_Unlocked").build()

    fun type(): ObjectType = typeDefinition
  }
}
