/*
 * Immutable fragment value holding one id; toString labels it PinotBillboardSectionTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class BillboardSectionTreatment(
  public val id: String
) : i0_2 {
  public override fun toString(): String = "PinotBillboardSectionTreatment(id=$id)"
}
