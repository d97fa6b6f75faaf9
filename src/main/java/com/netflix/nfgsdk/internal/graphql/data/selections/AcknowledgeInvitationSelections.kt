/*
 * Describes the response shape of the ngpSocial_acknowledgeInvitation mutation as a tree of Apollo
 * compiled fields and fragments, with root as the only public entry. The root field takes its
 * input argument from the operation variable named input. It then branches on __typename into a
 * success fragment, a specific error fragment and a shared error-outcome fragment. The private
 * lists are nested into root, so they must stay declared above it, because object properties
 * initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

// Compiled selections for the ngpSocial_acknowledgeInvitation mutation and its outcomes.
object AcknowledgeInvitationSelections {
    /**
     * Selections for the success branch. notifications is a nullable list of non-null items, and
     * each item carries a nullable readAt. ngpCurrentPlayer is nullable but carries a required id.
     */
    private val notificationsSelections: List<CompiledField> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("notifications", com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug.set().notNull().list()).selections(listOf(
            com.apollographql.apollo.api.CompiledField.Builder("readAt", com.netflix.nfgsdk.internal.graphql.data.type.DateTime.type).build()
        )).build(),
        com.apollographql.apollo.api.CompiledField.Builder("ngpCurrentPlayer", com.netflix.nfgsdk.internal.graphql.data.type.KidsMode.putMetric.CompositeMetrics).selections(listOf(
            com.apollographql.apollo.api.CompiledField.Builder("id", com.netflix.nfgsdk.internal.graphql.data.type.ID.type.notNull()).build()
        )).build()
    )
    
    private val developerMessageSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("developerMessage", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type).build()
    )
    
    private val errorMessageSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("developerMessage", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type).build()
    )
    
    /**
     * __typename is required because a fragment applies only when the typename is in that
     * fragment's possible-types list. A response typed NGPSocial_AcknowledgeNotificationError
     * matches both its own fragment and the eleven-type NGPSocial_ErrorOutcome fragment, and both
     * ask for developerMessage under the same name.
     */
    private val outcomeSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPSocial_AcknowledgeNotificationSuccess", listOf("NGPSocial_AcknowledgeNotificationSuccess")).selections(notificationsSelections).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPSocial_AcknowledgeNotificationError", listOf("NGPSocial_AcknowledgeNotificationError")).selections(developerMessageSelections).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPSocial_ErrorOutcome", listOf(
            "NGPSocial_AcceptInvitationError",
            "NGPSocial_AcknowledgeNotificationError",
            "NGPSocial_AddPlayerBlockError",
            "NGPSocial_AssociatedPlayerFriendshipLimitError",
            "NGPSocial_CurrentPlayerFriendshipLimitError",
            "NGPSocial_RejectInvitationError",
            "NGPSocial_RemoveFriendError",
            "NGPSocial_RemovePlayerBlockError",
            "NGPSocial_SendInvitationError",
            "NGPSocial_UpdatePrivacySettingsError",
            "NGPSocial_WithdrawInvitationError"
        )).selections(errorMessageSelections).build()
    )
    
    /**
     * JvmStatic exposes root to Java callers as a static getter. The field is declared notNull, so
     * the response must carry a value for it.
     */
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("ngpSocial_acknowledgeInvitation", com.netflix.nfgsdk.internal.graphql.data.type.WebBridgeInit.putMetric().notNull()).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema.inputDefinition).value(com.apollographql.apollo.api.CompiledVariable("input")).build()
        )).selections(outcomeSelections).build()
    )
}
