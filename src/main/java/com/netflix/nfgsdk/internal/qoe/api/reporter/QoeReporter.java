package com.netflix.nfgsdk.internal.qoe.api.reporter;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.e_2;

import l3.OperationRequest;

import org.jetbrains.annotations.NotNull;

import v3.QoeSession;

public interface QoeReporter {
    void startSession(@NotNull String actionName);

    /**
     * Same as the form above, plus a nonce, the same kind of value that endSession and
     * completeOperation take.
     */
    void startSession(String nonce, @NotNull String actionName);

    void endSession(@NotNull String nonce);

    <O extends Operation.Data> String startOperation(@NotNull OperationRequest<O> query);

    @NotNull
    QoeSession getSession();

    void setState(@NotNull String state);

    /**
     * Same as the form above, plus a nonce.
     */
    void setState(String nonce, @NotNull String state);

    <O extends Operation.Data> void completeOperation(@NotNull OperationRequest<O> operation,
                                                      @NotNull e_2<O> response,
                                                      String nonce);
}
