/*
 * Gives the selection tree for ngpFriendship_rejectInvitation, a non-null field whose single
 * argument comes from the operation variable input. Its result is split by __typename into three
 * branches. Success reads an optional senderId, while the not-found and reject errors each read an
 * optional description. The small lists are declared before rejectionSelections and selections,
 * which read them as they initialize.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.RejectInvitationOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.ID

object RejectInvitationSelections {
  private val senderSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("senderId", ID.type).build(),
    )

  /**
   * The two description lists hold the same field, but each error branch has its own list, so
   * editing one changes only that error's selection.
   */
  private val notFoundDescriptionSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("description", StringType.type).build(),
    )

  private val rejectErrorDescriptionSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("description", StringType.type).build(),
    )

  /**
   * A __typename matching none of the three names leaves only __typename, so callers need a path
   * for any other outcome type.
   */
  private val rejectionSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", StringType.type.notNull()).build(),
      CompiledFragment.Builder("NGPFriendship_RejectInvitationSuccess", listOf("NGPFriendship_RejectInvitationSuccess"))
        .selections(senderSelections)
        .build(),
      CompiledFragment.Builder("NGPFriendship_InvitationNotFoundError", listOf("NGPFriendship_InvitationNotFoundError"))
        .selections(notFoundDescriptionSelections)
        .build(),
      CompiledFragment.Builder("NGPFriendship_RejectInvitationError", listOf("NGPFriendship_RejectInvitationError"))
        .selections(rejectErrorDescriptionSelections)
        .build(),
    )

  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("ngpFriendship_rejectInvitation", RejectInvitationOutcomeType.type.notNull())
        .arguments(listOf(CompiledArgument.Builder(LoggingSchema.inputDefinition).value(CompiledVariable("input")).build()))
        .selections(rejectionSelections)
        .build(),
    )
}
