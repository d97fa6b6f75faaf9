package com.netflix.nfgsdk.internal.qoe.api.collector

import com.netflix.nfgsdk.internal.qoe.api.graphql.GraphQLQoeTracker

/** Collects the QoE of the SDK's network calls: each GraphQL request, traced from start to end. */
interface DataCollector : GraphQLQoeTracker
