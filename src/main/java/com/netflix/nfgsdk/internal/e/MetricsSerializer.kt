/*
 * Turns the constructor's string map into LocalNotificationScheduled inputs, sends them in one
 * query through the GraphQL client, and returns the reply's value as text. toScheduledList feeds
 * serialize, and nothing is kept between calls.
 */
package com.netflix.nfgsdk.internal.e

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.GsonProvider as SystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery as KeyValuesQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled

class MetricsSerializer(private val map: Map<String, String>,
    private val apolloClient: GraphQLClient) {
    private fun toScheduledList(): List<LocalNotificationScheduled> {
        // The list is sized to the map with one element per entry, so an empty map gives an empty
        // list and the query is still sent.
        val output = ArrayList<LocalNotificationScheduled>(map.size)
        for ((key, value) in map.entries) {
            // Both fields are wrapped as Optional.Present, so every key and value is sent as set.
            output.add(LocalNotificationScheduled(
                Optional.Present(key), Optional.Present(value)))
        }
        return output
    }

    suspend fun serialize() : String? {
        val keyValues = toScheduledList()
        val query = KeyValuesQuery(keyValues)
        val response = apolloClient.execute(query)
        val output = response.a().result().value()
        // Strings are returned as they are; other non-null values are converted to JSON.
        return when (output) {
            is String -> output
            null -> null
            else -> SystemMetricsCollector.gson().toJson(output)
        }
    }
}
