/*
 * Holds the fields of a game moderation report sent as GraphQL input. Each field defaults to
 * absent and is left out of the request unless it is wrapped as present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SubmitGameModerationInput(
    val gameId: Optional<String?> = Optional.absent(),
    val playerProfileId: Optional<String?> = Optional.absent(),
    val playerUCID: Optional<String?> = Optional.absent(),
    val gameHandle: Optional<String?> = Optional.absent(),
    val gameName: Optional<String?> = Optional.absent(),
    val reason: Optional<String?> = Optional.absent(),
    val isInappropriateBehavior: Optional<Boolean?> = Optional.absent(),
    val isInappropriateGameHandle: Optional<Boolean?> = Optional.absent()
)
