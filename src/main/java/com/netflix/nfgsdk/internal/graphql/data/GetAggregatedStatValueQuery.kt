/*
 * Describes a GraphQL query that fetches one aggregated stat by name, and supplies the generic
 * operation code with its id, text, root selection, variable writer and response adapter. The
 * constructor's aggregatedStatName is the only variable, and the document declares it as ID!. A
 * response parses into Data. Its field is null when the server returns null; otherwise it holds
 * the typename and an AggregatedStatOutcome fragment, which covers the success case and the two
 * error types named in the document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.AggregatedStatValueAdapter as AggregatedStatAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.AggregatedStatOperationVariablesAdapter as GetAggregatedStatValueVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValue as GetAggregatedStatValueSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import p3.g_2

/**
 * As a data class, two queries are equal exactly when they ask for the same aggregatedStatName.
 */
data class GetAggregatedStatValueQuery(
  val aggregatedStatName: String
) : s0_2<GetAggregatedStatValueQuery.Data> {
  /**
   * The id is fixed for every instance, because the stat name travels as a variable and not in the
   * query text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The selections come from the shared aggregatedStatValue selection set, not from parsing
   * OPERATION_DOCUMENT, so a change to the query text needs a matching change there.
   */
  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data",
    Query.type).d(GetAggregatedStatValueSelections.aggregatedStatValue).c()

  override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withDefaultValues: Boolean)
      {
    // Passes this whole instance so the variables adapter can write aggregatedStatName as
    // $aggregatedStatName.
    GetAggregatedStatValueVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): a_2<Data> = b_2.d(AggregatedStatAdapters.AggregatedStatValue)

  data class Data(
    val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?
  ) : com.apollographql.apollo.api.Query.Data

  data class NgpStat_aggregatedStatValue(
    val __typename: String,
    val aggregatedStatOutcome: AggregatedStatOutcome
  )

  companion object {
    const val OPERATION_ID: String =
        "b932979a-2515-41a3-a509-21aaa38e0c04"

    const val OPERATION_NAME: String = "GetAggregatedStatValue"

    val OPERATION_DOCUMENT: String
      get() =
        "query GetAggregatedStatValue(${'$'}aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: ${'$'}aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValueAsInt } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"
  }
}
