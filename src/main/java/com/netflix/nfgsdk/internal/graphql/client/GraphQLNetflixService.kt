package com.netflix.nfgsdk.internal.graphql.client

/** The SDK's GraphQL client under the name the authorization code fetch uses. */
typealias GraphQLNetflixService = com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
