/*
 * Declares a QoE reporter that opens and ends sessions by action name or nonce, and sets states.
 * It also brackets Apollo calls between startOperation, which returns a string, and
 * completeOperation, which takes the call, its response and a nonce.
 */
package com.netflix.nfgsdk.internal.qoe.api.reporter;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ApolloResponse;

import com.apollographql.apollo.ApolloCall;

import org.jetbrains.annotations.NotNull;

import v3.QoeSession;

public interface QoeReporter {
    void startSession(@NotNull String actionName);

    void startSession(String nonce, @NotNull String actionName);

    void endSession(@NotNull String nonce);

    <O extends Operation.Data> String startOperation(@NotNull ApolloCall<O> query);

    @NotNull
    QoeSession getSession();

    void setState(@NotNull String state);

    void setState(String nonce, @NotNull String state);

    <O extends Operation.Data> void completeOperation(@NotNull ApolloCall<O> operation,
                                                      @NotNull ApolloResponse<O> response,
                                                      String nonce);
}
