/*
 * Exposes the AcquisitionConsent schema object type, built once with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionConsent {
  companion object {
    public val type: ObjectType = ObjectType.Builder("AcquisitionConsent").build()
  }
}
