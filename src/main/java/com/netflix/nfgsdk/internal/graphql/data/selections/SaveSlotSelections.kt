/*
 * Describes the ngpProgress_saveSlot field as Apollo compiled selections. Its one argument is an
 * object built from operation variables, with slotClientId taken from slotName and
 * currentSnapshotId from snapShotId. The result is a union of three types: a conflict error with a
 * nullable currentSnapshot, a success with a slot holding its client id and a non-null
 * currentSnapshot, and a validation error with a description. Snapshot fields come from the
 * getFields lists of ConflictSnapshotFragmentSelections and SavedSnapshotFragmentSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DownloadInfo as ConflictSnapshotFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.TimestampedId as SavedSnapshotFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GetDeepLinkContextStart
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUi
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd

object SaveSlotSelections {
  /**
   * In the conflict case the snapshot fields come from ConflictSnapshotFragmentSelections and
   * apply only when the typename is NGPProgress_Snapshot.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot")).selections(ConflictSnapshotFragmentSelections.getFields()).build(),
  )

  private val currentSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("currentSnapshot", PlayerAccessCheckEnd.type()).selections(snapshotSelections).build()
  )

  private val snapshotFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot")).selections(SavedSnapshotFragmentSelections.getFields()).build(),
  )

  /**
   * In the success case currentSnapshot is non-null, unlike in the conflict case, and it uses the
   * other fragment's field list.
   */
  private val saveSlotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("slotClientId", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("currentSnapshot", PlayerAccessCheckEnd.type().notNull()).selections(snapshotFragmentSelections).build(),
  )

  private val slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("slot", NetflixUi.type.notNull()).selections(saveSlotSelections).build(),
  )

  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * __typename picks one of the three fragments for each response; the validation error yields
   * only a nullable description.
   */
  private val unionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPProgress_SlotConflictError", listOf("NGPProgress_SlotConflictError")).selections(currentSnapshotSelections).build(),
    CompiledFragment.Builder("NGPProgress_SaveSlotSuccess", listOf("NGPProgress_SaveSlotSuccess")).selections(slotSelections).build(),
    CompiledFragment.Builder("NGPProgress_ValidationError", listOf("NGPProgress_ValidationError")).selections(descriptionSelections).build()
  )

  /**
   * The argument value is a map whose keys name input fields and whose leaves are variable
   * references, resolved when the operation runs.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpProgress_saveSlot", GetDeepLinkContextStart.diff).arguments(
      listOf(
        CompiledArgument.Builder(LoggingSchema.dataDefinition).value(
          mapOf(
            "slotClientId" to CompiledVariable("slotName"),
            "currentSnapshotId" to CompiledVariable("snapShotId"),
            "data" to mapOf("" to CompiledVariable("")),
            "" to CompiledVariable("")
          )
        ).build()
      )
    ).selections(unionSelections).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  @JvmStatic
  fun selections(): List<CompiledSelection> = rootSelections
}
