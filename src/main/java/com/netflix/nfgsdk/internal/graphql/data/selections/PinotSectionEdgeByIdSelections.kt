/*
 * Describes the response shape of the pinotSectionEdgeById field, which takes an id from the
 * sectionEdgeId variable. It returns a PinotSectionEdge whose fields come from
 * CollectorFragments.edgeFields. __typename is selected so the fragment applies only when the
 * returned object is a PinotSectionEdge.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.s_2 as CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.SectionEdgeFragment as CollectorFragments
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SectionEdgeType as PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.type.Query

// Compiled selections of the pinotSectionEdgeById field.
object PinotSectionEdgeByIdSelections {
  private val sectionEdgeFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL.b(GraphQLString.Companion.type)).build(),
    CompiledFragment.Builder("PinotSectionEdge", listOf("PinotSectionEdge")).selections(CollectorFragments.edgeFields).build()
  )

  /**
   * The argument definition comes from Query.idArgument, and its value is resolved from the
   * variable named sectionEdgeId. An operation with sectionEdgeId "e1" resolves the id argument to
   * "e1".
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("pinotSectionEdgeById", PinotSectionEdge.Companion.type).arguments(listOf(CompiledArgument.Builder(Query.idArgument).value(CompiledVariable("sectionEdgeId")).build())).selections(sectionEdgeFragmentSelections).build()
  )
}
