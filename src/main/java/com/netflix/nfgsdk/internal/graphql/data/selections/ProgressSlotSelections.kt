/*
 * Gives the selection tree for ngpProgress_slot, which looks up one progress slot by the operation
 * variable slotName and returns either a slot or a validation error. The root reads
 * typeSlotSelections. Its NGPProgress_Slot branch reads snapshotSelections, whose currentSnapshot
 * nests typeSnapshotSelections and the shared fields from ProgressSnapshotSelections. Lists are
 * declared innermost first because each is read while the one after it initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DownloadInfo as ProgressSnapshotSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GetDeepLinkContextEnd as DeepLinkContextEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.ID

object ProgressSlotSelections {
  /**
   * The snapshot fields apply only when the snapshot's __typename is NGPProgress_Snapshot; any
   * other type leaves just __typename.
   */
  private val typeSnapshotSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", StringType.type.notNull()).build(),
      CompiledFragment.Builder("NGPProgress_Snapshot", listOf("NGPProgress_Snapshot"))
        .selections(ProgressSnapshotSelections.getFields())
        .build(),
    )

  /**
   * On a slot, both slotClientId and currentSnapshot are non-null, so a parsed slot carries a
   * snapshot object.
   */
  private val snapshotSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("slotClientId", ID.type.notNull()).build(),
      CompiledField.Builder("currentSnapshot", PlayerAccessCheckEnd.type().notNull())
        .selections(typeSnapshotSelections)
        .build(),
    )

  /**
   * NGPProgress_ValidationError gives only a nullable description, so an error may come back
   * without text.
   */
  private val descriptionSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("description", StringType.type).build(),
    )

  private val typeSlotSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", StringType.type.notNull()).build(),
      CompiledFragment.Builder("NGPProgress_Slot", listOf("NGPProgress_Slot"))
        .selections(snapshotSelections)
        .build(),
      CompiledFragment.Builder("NGPProgress_ValidationError", listOf("NGPProgress_ValidationError"))
        .selections(descriptionSelections)
        .build(),
    )

  /**
   * The slot client id argument is filled from the variable named slotName, so the operation must
   * declare a variable with exactly that name.
   */
  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("ngpProgress_slot", DeepLinkContextEnd.CompositeMetrics.CompositeMetrics)
        .arguments(
          listOf(CompiledArgument.Builder(Query.slotClientIdArgument).value(CompiledVariable("slotName")).build()),
        )
        .selections(typeSlotSelections)
        .build(),
    )
}
