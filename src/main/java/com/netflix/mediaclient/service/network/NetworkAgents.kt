package com.netflix.mediaclient.service.network

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.net.RequestQueueFactory
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLClientImpl
import com.netflix.nfgsdk.internal.graphql.impl.client.ClientConfigImpl
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient

/**
 * The platform's network agents: the device authentication and logging agents the MSL agent works
 * with, the MSL agent (which makes the MSL client once the device agent is up
 * and readies every MSL request), and the network agent that waits for it and builds the GraphQL
 * client on its own request queue. The client names the app's package as its client id.
 */
fun networkAgents(platformContext: PlatformClientContext, clLogger: ClLogger): List<Agent> = listOf(
    DeviceAuthAgent(platformContext, clLogger),
    LoggingAgent(platformContext, clLogger),
    MslAgent(platformContext, clLogger),
    NetworkAgent(
        platformContext,
        listOf(MslAgent.NAME),
        clLogger,
        { _, sender -> GraphQLClientImpl(NetflixApolloClient(ClientConfigImpl(platformContext.packageName, sender))) },
        RequestQueueFactory()
    )
)
