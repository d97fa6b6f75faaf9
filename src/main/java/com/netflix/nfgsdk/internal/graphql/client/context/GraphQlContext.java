package com.netflix.nfgsdk.internal.graphql.client.context;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

import v3.OperationScope;

/**
 * Provides context for GraphQL operation
 */
public interface GraphQlContext {
    /**
     * Returns a name.
     */
    @NotNull
    String getName();

    /**
     * Returns a scope.
     */
    @NotNull
    OperationScope getScope();

    /**
     * Returns dispatcher.
     */
    CoroutineDispatcher getDispatcher();
}
