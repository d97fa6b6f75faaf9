/*
 * Builds the selection tree for a game's contentAdvisory field, inside out: reasonFields goes
 * under the reasons field of advisoryFields, and advisoryFields goes under contentAdvisory in
 * gameFields, the only public list. Kotlin initialises object properties in source order, so each
 * private list must stay declared above the list that reads it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ContentAdvisory
import com.netflix.nfgsdk.internal.graphql.data.type.ContentAdvisoryReasonType as ContentAdvisoryReason
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

// Selection set: { contentAdvisory { certificationValue certificationRatingId boardId boardName i18nRating
// maturityLevel reasons { iconId text } maturityDescription shortDescription } }
object GameContentAdvisorySelections {
  /**
   * Both reason fields are nullable scalars, so a reason may arrive without iconId or without
   * text.
   */
  private val reasonFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("iconId", GraphQLInt.type).build(),
    CompiledField.Builder("text", GraphQLString.type).build()
  )

  /**
   * reasons is a list of non-null elements, but the list itself has no notNull, so the whole list
   * may be null while no entry in it can be.
   */
  private val advisoryFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("certificationValue", GraphQLString.type).build(),
    CompiledField.Builder("certificationRatingId", GraphQLInt.type).build(),
    CompiledField.Builder("boardId", GraphQLInt.type).build(),
    CompiledField.Builder("boardName", GraphQLString.type).build(),
    CompiledField.Builder("i18nRating", GraphQLString.type).build(),
    CompiledField.Builder("maturityLevel", GraphQLInt.type).build(),
    CompiledField.Builder("reasons", ContentAdvisoryReason.putMetric().notNull().list()).selections(reasonFields).build(),
    CompiledField.Builder("maturityDescription", GraphQLString.type).build(),
    CompiledField.Builder("shortDescription", GraphQLString.type).build()
  )

  /**
   * contentAdvisory is nullable, so a game without an advisory gives null here.
   */
  public val gameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("contentAdvisory", ContentAdvisory.type).selections(advisoryFields).build()
  )
}
