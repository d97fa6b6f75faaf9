/*
 * Exposes, as a companion value, the ObjectType for "PinotMultiHeadlineSectionTreatment", built
 * from its name and ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.p0_2

class PinotMultiHeadlineSectionTreatment {
  companion object {
    val type: com.apollographql.apollo.api.ObjectType = p0_2.a_2("PinotMultiHeadlineSectionTreatment").b(listOf(
        ErrorType.type
    )).a()
  }
}
