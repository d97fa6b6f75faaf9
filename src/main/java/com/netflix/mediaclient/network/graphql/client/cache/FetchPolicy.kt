/*
 * NORMAL is the only policy defined, so no other source can be chosen.
 */
package com.netflix.mediaclient.network.graphql.client.cache

/**
 * Where an operation's answer may come from.
 */
enum class FetchPolicy {
    NORMAL
}
