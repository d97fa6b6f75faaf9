/*
 * Exposes the AcquisitionPlanFeature schema object type, built once with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionPlanFeature {
  companion object {
    public val type: ObjectType = ObjectType.Builder("AcquisitionPlanFeature").build()
  }
}
