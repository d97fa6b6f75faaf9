/*
 * Builds the union from three member types held elsewhere: SessionCanceled.type, the result of
 * NGPStatUnknownStatDefinitionErrorType.type() and ProfileGuid.archivedStatErrorType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/** The union NGPStat_SubmitStatValueAsIntOutcome: one result of SubmitStatsBatch per submitted stat. */
object NGPStat_SubmitStatValueAsIntOutcome {
  val type: UnionType = UnionType("NGPStat_SubmitStatValueAsIntOutcome",
      SessionCanceled.type, NGPStatUnknownStatDefinitionErrorType.type(), ProfileGuid.archivedStatErrorType)
}
