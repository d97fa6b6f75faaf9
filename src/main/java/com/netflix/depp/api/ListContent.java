package com.netflix.depp.api;

/** What {@link ComposableMetrics} hands back after adding a source's items to a lazy list. */
public interface ListContent {
}
