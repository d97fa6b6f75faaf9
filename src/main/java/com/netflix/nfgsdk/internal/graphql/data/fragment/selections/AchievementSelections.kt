package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CommonTypes
import com.netflix.nfgsdk.internal.graphql.data.type.IconTypes
import com.netflix.nfgsdk.internal.graphql.data.type.IntTypes
import com.netflix.nfgsdk.internal.graphql.data.type.TimestampTypes
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled GraphQL field selections of an achievement.
 */
object AchievementSelections {
    private val commonFields = CommonTypes.fields
    private val iconFields = IconTypes.fields
    private val intFields = IntTypes.fields
    private val timestampFields = TimestampTypes.fields

    /**
     * Only title and the two descriptions are non-null. Icon URLs, createdAt and lockedSortOrder
     * may be null, so a parsed achievement can lack them.
     */
    private val metricFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", StringType.type.notNull()).build(),
        CompiledField.Builder("lockedDescription", StringType.type.notNull()).build(),
        CompiledField.Builder("lockedIconUrl", iconFields.iconField()).build(),
        CompiledField.Builder("unlockedDescription", StringType.type.notNull()).build(),
        CompiledField.Builder("unlockedIconUrl", iconFields.iconField()).build(),
        CompiledField.Builder("createdAt", timestampFields.timestampField()).build(),
        CompiledField.Builder("lockedSortOrder", IntScalarType.type).build(),
    )

    /**
     * Every call returns the same list, built when this object is first accessed. It is never a
     * fresh copy.
     */
    @JvmStatic
    fun getMetrics(): List<CompiledSelection> = metricFields
}
