package com.netflix.nfgsdk.internal.graphql.client

/** The SDK's GraphQL client under the package ProfileDataFetcher names it in. */
typealias GraphQLClient = com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
