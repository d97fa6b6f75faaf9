/*
 * Builds the selection tree for unlocking achievements. One field takes the input variable and
 * returns a list whose entries resolve by __typename into a success branch or one of two error
 * branches. The two error branches share errorFields, and root() hands out the single list stored
 * at initialisation.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections of the unlockAchievements mutation, as its document reads. */
object UnlockAchievementsSelections {
  /**
   * Shared by the unknown and archived error branches: achievementName is always present, while
   * message may be null.
   */
  private val errorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("achievementName", StringType.type.notNull()).build(),
    CompiledField.Builder("message", StringType.type).build()
  )

  /**
   * A success carries three non-null fields: the achievement name, an idempotentKey and the
   * unlockedAt DateTime.
   */
  private val unlockFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("NGPAchievement_UnlockSuccess", listOf("NGPAchievement_UnlockSuccess")).selections(listOf(
      CompiledField.Builder("achievementName", StringType.type.notNull()).build(),
      CompiledField.Builder("idempotentKey", StringType.type.notNull()).build(),
      CompiledField.Builder("unlockedAt", DateTime.type.notNull()).build()
    )).build(),
    CompiledFragment.Builder("NGPAchievement_UnknownAchievementError", listOf("NGPAchievement_UnknownAchievementError"))
      .selections(errorFields).build(),
    CompiledFragment.Builder("NGPAchievement_ArchivedAchievementError", listOf("NGPAchievement_ArchivedAchievementError"))
      .selections(errorFields).build()
  )

  /**
   * Both the outcome list and each entry in it are non-null, so the response carries a list,
   * possibly empty, with no null entries.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpAchievement_unlock", NGPAchievement_UnlockOutcome.treatment.notNull().list().notNull())
      .arguments(listOf(CompiledArgument.Builder(LoggingSchema.inputDefinition).value(CompiledVariable("input")).build()))
      .selections(unlockFields).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
