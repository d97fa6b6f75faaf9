/*
 * Describes the SubmitStatsBatch GraphQL mutation, which sends a list of integer stat submissions
 * as its only variable and reads back one outcome per returned element. A caller builds it from
 * statsArray, and the framework then asks it for the id, document text and name, writes its
 * variables through the variables adapter and parses the reply with the response adapter into
 * Data. Each Data element carries its __typename and a StatOutcome fragment. Equality and hashing
 * depend on statsArray alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValuesResponseAdapter as SubmitStatsBatchResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.StatsOperationVariablesAdapter as SubmitStatsBatchVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValues as SubmitStatsBatchSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput
import p3.g_2

public class SubmitStatsBatchMutation(
  public val statsArray: List<NGPStat_SubmitStatValueAsIntInput>,
) : m0_2<SubmitStatsBatchMutation.Data> {
  /**
   * Constant identifier, the same for every instance whatever statsArray holds.
   */
  public override fun id(): String = "ba5a46fe-b743-454f-bfaa-a22eb0c61181"

  /**
   * Reads the companion's text, so the document can also be obtained without building an instance.
   */
  public override fun document(): String = documentText()

  public override fun name(): String = "SubmitStatsBatch"

  public override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: z_2,
    withDefaults: Boolean,
  ) {
    // Inside with, writeVariables is called as the adapter's extension on writer, receiving this
    // mutation and the scalar adapters; withDefaults is not forwarded.
    with(SubmitStatsBatchVariablesAdapter) { writer.writeVariables(this@SubmitStatsBatchMutation, customScalarAdapters) }
  }

  /**
   * Replies are parsed by SubmitStatValuesAdapter, passed through b_2.d, so the Data shape must
   * stay in step with that adapter.
   */
  public override fun adapter(): a_2<Data> = b_2.d(SubmitStatsBatchResponseAdapter.SubmitStatValuesAdapter)

  /**
   * The compiled root is a field named "data" of the mutation type, with selections taken from
   * SubmitStatValues.submitStatValues.
   */
  public override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", MutationType.mutationDefinition).d(SubmitStatsBatchSelections.submitStatValues).c()

  /**
   * Only statsArray is compared, and list equality is element by element in order, so the same two
   * inputs in swapped order make two unequal mutations.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubmitStatsBatchMutation) return false

    if (statsArray != other.statsArray) return false

    return true
  }

  public override fun hashCode(): Int = statsArray.hashCode()

  public override fun toString(): String = "SubmitStatsBatchMutation(statsArray=$statsArray)"

  /**
   * The list is non-null, and the document types the root field as a list, so an empty reply
   * arrives as an empty list rather than null.
   */
  public data class Data(
    public val ngpStat_submitStatValuesAsInts: List<NgpStat_submitStatValuesAsInt>,
  ) : com.apollographql.apollo.api.Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpStat_submitStatValuesAsInts != other.ngpStat_submitStatValuesAsInts) return false

      return true
    }

    public override fun hashCode(): Int = ngpStat_submitStatValuesAsInts.hashCode()

    public override fun toString(): String =
        "Data(ngpStat_submitStatValuesAsInts=$ngpStat_submitStatValuesAsInts)"
  }

  /**
   * StatOutcome is the fragment whose document branches cover a success carrying
   * statDefinitionName, statValue and aggregatedStatValue, and two error types that select only
   * __typename.
   */
  public data class NgpStat_submitStatValuesAsInt(
    public val __typename: String,
    public val statOutcome: StatOutcome,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpStat_submitStatValuesAsInt) return false

      if (__typename != other.__typename) return false
      if (statOutcome != other.statOutcome) return false

      return true
    }

    /**
     * Standard 31-multiplier combination: with typename hash 5 and outcome hash 2 the result is 31
     * * 5 + 2 = 157.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + statOutcome.hashCode()
      return result
    }

    public override fun toString(): String =
        "NgpStat_submitStatValuesAsInt(__typename=$__typename, statOutcome=$statOutcome)"
  }

  /**
   * The document declares the variable as a non-null list of non-null inputs, which matches the
   * non-nullable List element type of statsArray.
   */
  public companion object {
    // GraphQL document sent for this operation
    public fun documentText(): String =
        "mutation SubmitStatsBatch(\$statsArray: [NGPStat_SubmitStatValueAsIntInput!]!) { ngpStat_submitStatValuesAsInts(data: \$statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueAsIntOutcome { __typename ... on NGPStat_SubmitStatValueAsIntSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"
  }
}
