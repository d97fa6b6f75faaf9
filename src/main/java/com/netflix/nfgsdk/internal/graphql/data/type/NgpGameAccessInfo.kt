package com.netflix.nfgsdk.internal.graphql.data.type

/** The GraphQL object NGPLimits under the name the access check reads it by. */
typealias NgpGameAccessInfo = SystemPerformanceTraceReported
