/*
 * Supplies a non-null GraphQL fragment data model through one accessor.
 */
package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

import org.jetbrains.annotations.NotNull;

public interface ModelSource<T extends Fragment.Data> {
    @NotNull
    T model();
}
