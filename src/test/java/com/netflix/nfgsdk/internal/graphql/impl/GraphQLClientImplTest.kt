package com.netflix.nfgsdk.internal.graphql.impl

import androidx.test.core.app.ApplicationProvider
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.net.RequestQueueFactory
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.network.DataRequestSender
import com.netflix.mediaclient.service.network.ListenerDispatchStack
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.StatusCodeMapper
import com.netflix.nfgsdk.internal.graphql.impl.client.ClientConfigImpl
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient
import host.server.GameServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Requests through the client, the engine, the Volley queue and the MSL pass-through to the game
 * server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GraphQLClientImplTest {
    private lateinit var server: GameServer

    @Before
    fun startServer() {
        server = GameServer.start()
        System.setProperty(MSLVolleyRequest.ENDPOINT_SETTING, server.url())
    }

    @After
    fun stopServer() {
        server.close()
        System.clearProperty(MSLVolleyRequest.ENDPOINT_SETTING)
    }

    private fun client(): GraphQLClientImpl {
        val factory = RequestQueueFactory()
        val queue = factory.createQueue(NoCache(), ListenerDispatchStack(ApplicationProvider.getApplicationContext(), HurlStack()), "msl")
        queue.start()
        val sender = object : DataRequestSender {
            override fun sendRequest(request: NetflixDataRequest?): Boolean {
                queue.add(request as MSLVolleyRequest<*>)
                return true
            }
        }
        return GraphQLClientImpl(NetflixApolloClient(ClientConfigImpl("test", sender)), null)
    }

    @Test
    fun sdkConfigReadsWhatTheServerHolds() = runBlocking {
        val client = client()
        assertEquals(true, client.executeQuery(Probe("NgpSdkConfig"), null, null).dataOrThrow().ssoDisabled)

        server.sdkConfig().getAsJsonObject("androidSdkConfig").addProperty("isSsoDisabled", false)
        assertEquals(false, client.executeQuery(Probe("NgpSdkConfig"), null, null).dataOrThrow().ssoDisabled)
    }

    @Test
    fun failuresMapToTheirStatusCodes() = runBlocking {
        val client = client()
        val served = client.executeQuery(Probe("NotServed"), null, null).exception as ApolloNetworkException
        assertEquals(StatusCode.SERVER_ERROR, with(StatusCodeMapper) { served.toStatusCode() })

        server.close()
        val unreachable = client.executeQuery(Probe("NgpSdkConfig"), null, null).exception as ApolloNetworkException
        assertEquals(StatusCode.NO_CONNECTIVITY, with(StatusCodeMapper) { unreachable.toStatusCode() })
    }

    /** A query that reads one flag of the SDK config's answer. */
    private class Probe(private val name: String) : Query<Probe.Data> {
        class Data(val ssoDisabled: Boolean?) : Query.Data

        override fun id(): String = name
        override fun name(): String = name
        override fun document(): String = "query $name { ngpSdkConfig { androidSdkConfig { isSsoDisabled } } }"
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}
        override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
        override fun adapter(): Adapter<Data> = object : Adapter<Data> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
                val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>
                val config = data["ngpSdkConfig"] as Map<*, *>
                return Data((config["androidSdkConfig"] as Map<*, *>)["isSsoDisabled"] as Boolean?)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {}
        }
    }
}
