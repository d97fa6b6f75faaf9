/*
 * Declares how Apollo requests and parses the result of submitting an integer stat value. A
 * required __typename is read first, then the inline fragment whose type condition matches it adds
 * its fields. The success type carries the stat's name and values, while both error types add
 * nothing beyond their type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

// Result of a stat submission: the success type or one of the two error types.
object StatSubmissionResultSelections {
  /**
   * All three fields are non-null, so a success result must carry the name, the submitted value
   * and the aggregated value.
   */
  private val statFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("statDefinitionName", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("statValue", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("aggregatedStatValue", GraphQLInt.type.notNull()).build()
  )

  private val unknownStatErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  private val archivedStatErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * For example, a response typed NGPStat_ArchivedStatDefinitionError matches only the third
   * fragment, so no stat fields are read from it.
   */
  public val parseResult: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPStat_SubmitStatValueAsIntSuccess",
        listOf("NGPStat_SubmitStatValueAsIntSuccess")).selections(statFields).build(),
    CompiledFragment.Builder("NGPStat_UnknownStatDefinitionError",
        listOf("NGPStat_UnknownStatDefinitionError")).selections(unknownStatErrorFields).build(),
    CompiledFragment.Builder("NGPStat_ArchivedStatDefinitionError",
        listOf("NGPStat_ArchivedStatDefinitionError")).selections(archivedStatErrorFields).build()
  )
}
