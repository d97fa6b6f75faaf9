/*
 * Describes the response of the ngpFriendship_sendInvitation mutation, whose required root field
 * takes its input argument from the input variable. The outcome is resolved by __typename against
 * six fragments, each limited to a single type, so at most one applies per response. The success
 * branch yields a nullable receiverId. Each of the five error branches yields a nullable
 * description read from its own list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

// Compiled selections for the ngpFriendship_sendInvitation mutation and its outcomes.
object SendInvitationSelections {
    /**
     * receiverId is the only field read on success, and it has no notNull, so callers may see
     * null.
     */
    private val receiverIdSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("receiverId", com.netflix.nfgsdk.internal.graphql.data.type.ID.type).build()
    )
    
    /**
     * The five error lists hold the same single description field, and each is passed to exactly
     * one fragment below.
     */
    private val duplicateInvitationSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("description", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type).build()
    )
    
    private val friendshipAlreadyExistsSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("description", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type).build()
    )
    
    private val sendInvitationErrorSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("description", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type).build()
    )
    
    private val currentPlayerLimitSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("description", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type).build()
    )
    
    private val associatedPlayerLimitSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("description", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type).build()
    )
    
    /**
     * Example: a response with __typename NGPFriendship_DuplicateInvitationError matches only the
     * second fragment, so description is read and receiverId is absent. A typename listed nowhere
     * here leaves only __typename.
     */
    private val outcomeSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("__typename", com.netflix.nfgsdk.internal.graphql.data.type.StringType.type.notNull()).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPFriendship_SendInvitationSuccess", listOf("NGPFriendship_SendInvitationSuccess")).selections(receiverIdSelections).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPFriendship_DuplicateInvitationError", listOf("NGPFriendship_DuplicateInvitationError")).selections(duplicateInvitationSelections).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPFriendship_FriendshipAlreadyExistsError", listOf("NGPFriendship_FriendshipAlreadyExistsError")).selections(friendshipAlreadyExistsSelections).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPFriendship_SendInvitationError", listOf("NGPFriendship_SendInvitationError")).selections(sendInvitationErrorSelections).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError", listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")).selections(currentPlayerLimitSelections).build(),
        com.apollographql.apollo.api.CompiledFragment.Builder("NGPFriendship_AssociatedPlayerFriendshipLimitError", listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")).selections(associatedPlayerLimitSelections).build()
    )
    
    /**
     * The input argument is not fixed here but bound to the operation's input variable at
     * execution time. The lists above must stay declared earlier, since object properties
     * initialize in order.
     */
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        com.apollographql.apollo.api.CompiledField.Builder("ngpFriendship_sendInvitation", com.netflix.nfgsdk.internal.graphql.data.type.DiscreteAction.getType().notNull()).arguments(listOf(
            com.apollographql.apollo.api.CompiledArgument.Builder(com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema.inputDefinition).value(com.apollographql.apollo.api.CompiledVariable("input")).build()
        )).selections(outcomeSelections).build()
    )
}
