/*
 * Wraps a list of socialEvidence entries, each of which holds only a NavigationLevel type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel

data class SocialEvidenceFields(
  val socialEvidence: List<SocialEvidence>
) : i0_2 {
  data class SocialEvidence(
    val type: NavigationLevel
  )
}
