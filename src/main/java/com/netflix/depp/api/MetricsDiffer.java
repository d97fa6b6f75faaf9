package com.netflix.depp.api;

import com.apollographql.apollo.api.i0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a ModelBinding for the given, non-null source.
 */
public interface MetricsDiffer {
    <T extends i0_2, U extends ModelSource<T>> ModelBinding<T, U> createDiff(@NotNull ModelSource<T> source);
}
