package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

/** What {@link MetricsDiffer} builds for a model source: the binding of a source to its model type. */
public interface ModelBinding<T extends Fragment.Data, U extends ModelSource<T>> {
}
