package com.netflix.depp.api;

import com.apollographql.apollo.api.i0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the model that metrics rendering reads; never null.
 */
public interface ModelSource<T extends i0_2> {
    @NotNull
    T model();
}
