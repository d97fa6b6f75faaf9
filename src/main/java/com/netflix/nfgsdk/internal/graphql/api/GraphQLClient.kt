/*
 * Implementations supply only executeQuery and executeMutation, and every other method is a
 * default that forwards to one of them. Example: send(m) calls mutate(m), which calls
 * executeMutation(m, RequestPriority.NORMAL, "", false, null).
 */
package com.netflix.nfgsdk.internal.graphql.api

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.network.graphql.client.cache.FetchPolicy
import com.netflix.mediaclient.network.volley.request.priority.RequestPriority

/**
 * The SDK's GraphQL client. query and mutate are the callers' short forms (the log tag and fetch
 * policy are not used for sending).
 */
interface GraphQLClient {
    suspend fun <Q : Query.Data> executeQuery(query: Query<Q>, profileGuid: String?, syntheticRequestId: String?): ApolloResponse<Q>

    /**
     * Every mutation path ends here, so how an implementation handles requestUserTokens decides
     * what mutate's refreshToken does.
     */
    suspend fun <M : Mutation.Data> executeMutation(
        mutation: Mutation<M>,
        priority: RequestPriority?,
        profileGuid: String?,
        requestUserTokens: Boolean,
        syntheticRequestId: String?
    ): ApolloResponse<M>

    /**
     * The default playerId is an empty string, and it is passed on as profileGuid, whereas
     * execute(query, null) passes null.
     */
    suspend fun <Q : Query.Data> query(query: Query<Q>, logTag: String = "", playerId: String = ""): ApolloResponse<Q> =
        executeQuery(query, playerId, null)

    /**
     * refreshToken becomes requestUserTokens, priority is always NORMAL and syntheticRequestId is
     * always null.
     */
    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        fetchPolicy: FetchPolicy = FetchPolicy.NORMAL,
        logTag: String = "",
        refreshToken: Boolean = false,
        playerId: String = ""
    ): ApolloResponse<M> = executeMutation(mutation, RequestPriority.NORMAL, playerId, refreshToken, null)

    /** Sends [query] for the profile [profileGuid] (the call form of the profile data fetch). */
    suspend fun <Q : Query.Data> execute(query: Query<Q>, profileGuid: String?): ApolloResponse<Q> =
        executeQuery(query, profileGuid, null)

    /** Sends [mutation] (the call form of the authorization code fetch). */
    suspend fun <M : Mutation.Data> execute(mutation: Mutation<M>): ApolloResponse<M> = mutate(mutation)

    /** The name some callers use for [mutate]. */
    suspend fun <M : Mutation.Data> send(mutation: Mutation<M>): ApolloResponse<M> = mutate(mutation)
}
