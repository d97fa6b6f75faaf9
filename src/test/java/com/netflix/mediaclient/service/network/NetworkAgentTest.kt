/*
 * Starts a local GameServer as the endpoint and builds platforms made only of the network agents,
 * then sends GraphQL queries through the network agent's client. It checks answers for a known and
 * an unknown player, a query the server refuses, and a server that has been closed, and maps each
 * failure to its StatusCode with StatusCodeMapper. The client helper waits for startup and checks
 * that both the platform and the MSL agent are ready before handing out the client.
 */
package com.netflix.mediaclient.service.network

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.util.StatusCodeMapper
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.impl.resultCode
import host.server.GameServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Requests through the platform's network agents (the MSL agent over the
 * pass-through MSL client, network agent, GraphQL client, Volley queue) to the game server
 * stand-in: the MSL agent's request path, answered, refused by the server, and unreachable.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkAgentTest {
    private lateinit var server: GameServer

    @Before
    fun startServer() {
        server = GameServer.startAsEndpoint()
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /** Starts a platform of the network agents and returns the network agent's client. */
    private fun client(): GraphQLClient {
        // The test context uses the Robolectric application; the id is fixed at 1, there is no
        // cached id, and Gson is a plain instance.
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()), emptyList())
        platform.start()
        // Polls without a timeout, moving the main looper forward 10 ms a step so the agents'
        // posted work can finish.
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertEquals(true, platform.isReady())
        assertEquals(true, platform.agentRegistry.getAgent(MslAgent::class.java)!!.isReady)
        return platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
    }

    @Test
    fun slotIdsAreTheRequestingPlayersOwn() = runBlocking {
        val client = client()
        // P1 is added after the platform has started, so the server looks the player up when the
        // request arrives and not at start.
        server.addPlayer("P1")
        val known = client.executeQuery(GetSlotIdsQuery(), "P1", null)
        assertEquals(null, known.resultCode())
        assertEquals(emptyList<GetSlotIdsQuery.NgpProgress_slot>(), known.dataOrThrow().ngpProgress_slots)

        // P2 was never added to the server; its request ends in result code -3 rather than an
        // exception.
        assertEquals(-3, client.executeQuery(GetSlotIdsQuery(), "P2", null).resultCode())
    }

    @Test
    fun failuresMapToTheirStatusCodes() = runBlocking {
        val client = client()
        // The server refuses the NotServed query; the failure appears as the response's exception,
        // an ApolloNetworkException, and maps to SERVER_ERROR.
        val served = client.executeQuery(Probe("NotServed"), null, null).exception as ApolloNetworkException
        assertEquals(StatusCode.SERVER_ERROR, with(StatusCodeMapper) { served.toStatusCode() })

        // Closing the server partway through makes the same client fail to connect, and that maps
        // to NO_CONNECTIVITY.
        server.close()
        val unreachable = client.executeQuery(GetSlotIdsQuery(), "P1", null).exception as ApolloNetworkException
        assertEquals(StatusCode.NO_CONNECTIVITY, with(StatusCodeMapper) { unreachable.toStatusCode() })
    }

    /** A query the server does not serve. */
    private class Probe(private val name: String) : Query<Probe.Data> {
        object Data : Query.Data

        override fun id(): String = name
        override fun name(): String = name
        override fun document(): String = "query $name { __typename }"
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}
        override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
        override fun adapter(): Adapter<Data> = object : Adapter<Data> {
            // The adapter skips whatever JSON comes back, since the tests that use Probe only look
            // at failures.
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data = Data.also { reader.skipValue() }
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {}
        }
    }
}
