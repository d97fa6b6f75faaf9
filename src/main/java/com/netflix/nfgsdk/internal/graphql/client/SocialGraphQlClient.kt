package com.netflix.nfgsdk.internal.graphql.client

/** The GraphQL client the social UI agent's operations go out on: the user agent's. */
typealias SocialGraphQlClient = com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
