/*
 * Describes a variable-free GraphQL query that reads ngpAchievements. It pairs the document text
 * with the adapter that turns the JSON reply into Data, and with the compiled root selections used
 * to read the result. The Apollo runtime takes id, name, document and serializeVariables to build
 * the request, then uses adapter and rootField on the response. Each result item keeps its
 * __typename beside a parsed fragment object, matching the `...achievement` spread that the
 * document pulls in together with its nested definition and status fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AchievementsAdapter as AchievementsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics as AchievementFragment
import com.netflix.nfgsdk.internal.graphql.data.selections.AchievementSelections as AchievementsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import com.apollographql.apollo.api.json.JsonWriter

class AchievementsQuery : Query<AchievementsQuery.Data> {
  override fun id(): String = "4561eab1-b795-4e82-8767-b99884dd8663"

  override fun name(): String = "Achievements"

  override fun document(): String = documentText

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // not used
  }

  override fun adapter(): Adapter<Data> = AchievementsResponseAdapter.AchievementsDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryType.type).selections(AchievementsSelections.achievements).build()

  /**
   * The query has no constructor fields, so every instance is interchangeable: equality and
   * hashCode depend only on the class, and any two AchievementsQuery objects compare equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      AchievementsQuery::class

  override fun hashCode(): Int = AchievementsQuery::class.hashCode()

  data class Data(
    val ngpAchievements: List<NgpAchievement>
  ) : Query.Data

  /**
   * There is one entry per element of ngpAchievements. achievement holds what the achievement
   * fragment selects, namely name, a definition and a status whose __typename picks between the
   * unlocked and locked branches.
   */
  data class NgpAchievement(
    val __typename: String,
    val achievement: AchievementFragment
  )

  companion object {
    // GraphQL document sent for this operation, including its fragments
    val documentText: String
      get() = "query Achievements { ngpAchievements { __typename ...achievement } }  fragment achievementDefinition on NGPAchievement_Definition { title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl createdAt lockedSortOrder }  fragment achievementStatus on NGPAchievement_Status { __typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } }  fragment achievement on NGPAchievement { name definition { __typename ...achievementDefinition } status { __typename ...achievementStatus } }"
  }
}
