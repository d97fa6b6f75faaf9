/*
 * Exposes the ObjectType for "PinotVerticallyOrderedMultiRowSectionTreatment", built from its name
 * and the single entry ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.p0_2

class PinotVerticallyOrderedMultiRowSectionTreatment {
  companion object {
    val type: com.apollographql.apollo.api.ObjectType = p0_2.a_2("PinotVerticallyOrderedMultiRowSectionTreatment").b(listOf(
        ErrorType.type
    )).a()
  }
}
