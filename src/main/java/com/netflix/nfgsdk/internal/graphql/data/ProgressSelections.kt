/*
 * Compiled selection tree for ngpProgress_slots, nesting id under currentSnapshot under each slot,
 * with only the root list exposed through selections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUi
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd

/**
 * Compiled selection set of the `ngpProgress_slots` field.
 */
object ProgressSelections {
  private val idField: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "id",
    type = IdType.type.notNull()
  ).build()
)
  private val snapshotFields: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "slotClientId",
    type = IdType.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "currentSnapshot",
    type = PlayerAccessCheckEnd.type().notNull()
  ).selections(idField).build()
)
  /**
   * The type chain notNull().list().notNull() describes a non-null list whose items are also
   * non-null, and under each item slotClientId, currentSnapshot and its id are all non-null too.
   */
  private val progressSlots: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "ngpProgress_slots",
    type = NetflixUi.type.notNull().list().notNull()
  ).selections(snapshotFields).build()
)
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = progressSlots
}
