package com.netflix.nfgsdk.internal.graphql.data.fragment

/** The GameSummary fragment, which the game detail page's view model names by its GraphQL name. */
typealias GameSummary = CpuFrequencyMetricsCollector
