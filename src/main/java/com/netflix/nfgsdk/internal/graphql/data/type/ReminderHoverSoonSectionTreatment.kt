/*
 * Supplies an Apollo descriptor for an object type whose only interface is ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ReminderHoverSoonSectionTreatment {
    companion object {
      val type: ObjectType = ObjectType.Builder("PinotReminderHoverSoonSectionTreatment").interfaces(
          listOf(
            ErrorType.type
          )
        ).build()
    }
}
