/*
 * Holds one fixed list of compiled GraphQL field selections for an achievement. The list is built
 * once, when the object is first used, and a static getter hands it out. Nothing is fetched or
 * parsed here; the list only describes which fields a response carries and their types.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as CommonTypes
import com.netflix.nfgsdk.internal.graphql.data.type.Uri as IconTypes
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as IntTypes
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as TimestampTypes
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled GraphQL field selections of an achievement.
 */
object AchievementSelections {
    private val commonFields = CommonTypes.type
    private val iconFields = IconTypes.type
    private val intFields = IntTypes.type
    private val timestampFields = TimestampTypes.type

    /**
     * Title and both descriptions are wrapped in notNull, so a response must carry them. The icon
     * URLs, createdAt and lockedSortOrder keep bare nullable types.
     */
    private val metricFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", StringType.type.notNull()).build(),
        CompiledField.Builder("lockedDescription", StringType.type.notNull()).build(),
        CompiledField.Builder("lockedIconUrl", iconFields).build(),
        CompiledField.Builder("unlockedDescription", StringType.type.notNull()).build(),
        CompiledField.Builder("unlockedIconUrl", iconFields).build(),
        CompiledField.Builder("createdAt", timestampFields).build(),
        CompiledField.Builder("lockedSortOrder", IntScalarType.type).build(),
    )

    /**
     * Every call returns this same list instance.
     */
    @JvmStatic
    fun getMetrics(): List<CompiledSelection> = metricFields
}
