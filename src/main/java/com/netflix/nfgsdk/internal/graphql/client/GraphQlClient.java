package com.netflix.nfgsdk.internal.graphql.client;

import com.apollographql.apollo.api.e_2;
import com.apollographql.apollo.api.m0_2;
import com.apollographql.apollo.api.s0_2;
import com.netflix.mediaclient.network.graphql.client.cache.FetchPolicy;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * This represents GraphQL client for NetflixGames.
 */
public interface GraphQlClient {
    // Fills in the default for every argument whose bit is set in the mask.
    static Object query$default(GraphQlClient client, s0_2 query, String logTag, String playerId, Continuation continuation, int mask, Object ignored) {
        // Bit 1 stands for the query, which has no default. Bit 2 is logTag and bit 4 is playerId,
        // so a mask of 6 replaces both.
        if ((mask & 2) != 0) {
            logTag = "";
        }

        if ((mask & 4) != 0) {
            playerId = "";
        }

        return client.query(query, logTag, playerId, continuation);
    }

    // Fills in the default for every argument whose bit is set in the mask.
    static Object mutate$default(GraphQlClient client, m0_2 mutation, FetchPolicy fetchPolicy, String logTag, boolean refreshToken, String playerId, Continuation continuation, int mask, Object ignored) {
        // Bits follow argument order after the mutation: 2 fetchPolicy, 4 logTag, 8 refreshToken,
        // 16 playerId. A mask of 10 gives FetchPolicy.NORMAL and refreshToken false, and keeps the
        // passed logTag and playerId.
        if ((mask & 2) != 0) {
            fetchPolicy = FetchPolicy.NORMAL;
        }

        if ((mask & 4) != 0) {
            logTag = "";
        }

        if ((mask & 8) != 0) {
            refreshToken = false;
        }

        if ((mask & 16) != 0) {
            playerId = "";
        }

        return client.mutate(mutation, fetchPolicy, logTag, refreshToken, playerId, continuation);
    }

    /**
     * Executes GraphQL query asynchronously.
     */
    <Q> Object query(
            @NotNull s0_2<Q> query,
            String logTag,
            String playerId,
            @NotNull Continuation<? super e_2<Q>> continuation);

    /**
     * Executes GraphQL mutation asynchronously.
     */
    <M> Object mutate(
            @NotNull m0_2<M> mutation,
            FetchPolicy fetchPolicy,
            String logTag,
            boolean refreshToken,
            String playerId,
            @NotNull Continuation<? super e_2<M>> continuation);
}
