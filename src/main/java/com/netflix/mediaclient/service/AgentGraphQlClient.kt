package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient

// Moved out of BaseAgent.kt as it stands: it needs the network agent and the GraphQL client, which
// join with the network part.

    /**
     * Throws when the validator has no NetworkAgent; validator must be assigned before this is
     * read.
     */
    val BaseAgent.graphQlClient: GraphQLClient
        get() = validator.getAgent(NetworkAgent::class.java)?.graphQlClient
                ?: throw IllegalStateException("Network agent not initialized")
