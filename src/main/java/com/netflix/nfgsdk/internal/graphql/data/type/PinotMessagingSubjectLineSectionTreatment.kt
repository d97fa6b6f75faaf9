/*
 * Builds the GraphQL object type descriptor for this name with two interfaces, ErrorType.type and
 * FirstTimeUserExperienceComplete.metric, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingSubjectLineSectionTreatment {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("PinotMessagingSubjectLineSectionTreatment").
        interfaces(listOf(
        ErrorType.type,
        FirstTimeUserExperienceComplete.metric
    )).
        build()
  }
}
