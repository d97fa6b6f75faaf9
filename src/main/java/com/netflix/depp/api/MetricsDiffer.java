/*
 * Declares one operation that turns a model source into a ModelBinding for the same model type.
 */
package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

import org.jetbrains.annotations.NotNull;

public interface MetricsDiffer {
    <T extends Fragment.Data, U extends ModelSource<T>> ModelBinding<T, U> createDiff(@NotNull ModelSource<T> source);
}
