package com.netflix.games.social.network

/**
 * The outcome of a social operation that the server accepted: the id of the player it concerns.
 */
data class SocialOperationResult(val id: String)
