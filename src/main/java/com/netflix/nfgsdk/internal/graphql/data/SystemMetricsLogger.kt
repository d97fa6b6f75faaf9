/*
 * Defines an Apollo GraphQL query with no variables that asks for artwork URLs for a fixed list of
 * video ids, and holds the parsed response in the nested Data, GlobalAsset and Artwork classes.
 * Apollo reads document() for the text to send, adapter() to parse the response into Data, and
 * rootField() for the compiled selection tree. Each holder compares and hashes by its one field,
 * so two responses with the same URLs are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GlobalAssetsQuery_ResponseAdapter as SystemMetricsLoggerAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.g_2

class SystemMetricsLogger : Query<SystemMetricsLogger.Data> {
    /**
     * Both the list and its elements may be null. A null list and an empty list are not equal
     * here.
     */
    class Data(
        val globalAssets: List<GlobalAsset?>?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (globalAssets != other.globalAssets) return false
            return true
        }

        override fun hashCode(): Int {
            var _h = 0
            // Kotlin's hashCode on a null receiver gives 0, so a null list hashes to 0 while an
            // empty list hashes to 31*0+1 = 1.
            _h = 31 * _h + globalAssets.hashCode()
            return _h
        }

        override fun toString(): String {
            return "Data(globalAssets=" + globalAssets + ")"
        }
    }

    class GlobalAsset(
        val artwork: Artwork?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GlobalAsset) return false
            if (artwork != other.artwork) return false
            return true
        }

        override fun hashCode(): Int {
            var _h = 0
            _h = 31 * _h + artwork.hashCode()
            return _h
        }

        override fun toString(): String {
            return "GlobalAsset(artwork=" + artwork + ")"
        }
    }

    class Artwork(
        val url: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Artwork) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var _h = 0
            _h = 31 * _h + url.hashCode()
            return _h
        }

        override fun toString(): String {
            return "Artwork(url=" + url + ")"
        }
    }

    override fun document(): String = query()

    companion object {
        fun query(): String {
            // The video id and all artwork parameters are literals rather than $-variables, so
            // changing them means editing this string. The result field is aliased to
            // globalAssets, which matches the Data property name.
            return "query LocalizedNetflixGamesLogo { globalAssets: videos(videoIds: [80148069]) { artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: NETFLIX_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }"
        }
    }

    // The query has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == SystemMetricsLogger::class.java
    override fun hashCode(): Int = SystemMetricsLogger::class.hashCode()

    override fun id(): String = "6f56f87c-a7a0-46b7-9909-f7c50c6616cb"
    override fun name(): String = "LocalizedNetflixGamesLogo"
    /**
     * Left empty because the query text declares no variables.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}
    override fun adapter(): Adapter<Data> = SystemMetricsLoggerAdapter.GlobalAssetsAdapter.obj()
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(SystemMetrics.diff()).build()
}
