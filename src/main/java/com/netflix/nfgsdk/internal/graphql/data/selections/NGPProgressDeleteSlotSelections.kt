/*
 * Describes the response shape of ngpProgress_deleteSlot, whose single argument is an input object
 * built from two operation variables. The result type is picked by __typename among three types. A
 * slot-conflict error carries the current snapshot, a success carries the slot client id and last
 * snapshot id, and a validation error carries description. The conflict branch nests a second
 * typename check, so the snapshot's fields come from the shared
 * NGPProgressSnapshotFragmentSelections fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DownloadInfo as NGPProgressSnapshotFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.LegacyNetflixAccessTokenGet as NGPProgressDeleteSlotResult
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd as NGPProgressSnapshot

// Compiled selections of the ngpProgress_deleteSlot field.
object NGPProgressDeleteSlotSelections {
  /**
   * The nested __typename lets the parser confirm that the currentSnapshot object is an
   * NGPProgress_Snapshot before it applies the shared fragment fields.
   */
  private val snapshotFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.Companion.type.notNull()).build(),
    CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot")).selections(NGPProgressSnapshotFragmentSelections.getFields()).build()
  )

  private val currentSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("currentSnapshot", NGPProgressSnapshot.type()).selections(snapshotFragmentSelections).build()
  )

  /**
   * On success the response reports the slot's client id and the last snapshot id, both typed
   * non-null through notNull.
   */
  private val slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("slotClientId", GraphQLID.Companion.type.notNull()).build(),
    CompiledField.Builder("lastSnapshotId", GraphQLID.Companion.type.notNull()).build()
  )

  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.Companion.type).build()
  )

  /**
   * Only the fragment whose listed type equals __typename is applied. A
   * NGPProgress_ValidationError response reads just __typename and description.
   */
  private val slotResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.Companion.type.notNull()).build(),
    CompiledFragment.Builder("NGPProgress_SlotConflictError", listOf("NGPProgress_SlotConflictError")).selections(currentSnapshotSelections).build(),
    CompiledFragment.Builder("NGPProgress_DeleteSlotSuccess", listOf("NGPProgress_DeleteSlotSuccess")).selections(slotSelections).build(),
    CompiledFragment.Builder("NGPProgress_ValidationError", listOf("NGPProgress_ValidationError")).selections(descriptionSelections).build()
  )

  /**
   * The argument value is a map rather than a single variable. slotClientId takes the variable
   * slotName, and currentSnapshotId takes snapShotId. With slotName "a" and snapShotId "s1", the
   * argument resolves to {slotClientId: "a", currentSnapshotId: "s1"}.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpProgress_deleteSlot", NGPProgressDeleteSlotResult.Companion.type).arguments(listOf(CompiledArgument.Builder(Mutation.dataDefinition).value(mapOf("slotClientId" to CompiledVariable("slotName"), "currentSnapshotId" to CompiledVariable("snapShotId"))).build())).selections(slotResultSelections).build()
  )
}
