/*
 * Declares a fixed Apollo selection set for an achievement whose fields depend on its concrete
 * type. It is built once on first access to the object and returned unchanged by getFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

/**
 * Achievement Info fragment
 * Contains information about achievements
 */
object AchievementInfo {

    /**
     * __typename is selected so the runtime can pick the branch. A value of
     * NGPAchievement_Unlocked reads unlockedAt, which must be present, and markedReadAt, which may
     * be null. A value of NGPAchievement_Locked reads only the required isHidden.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPAchievement_Unlocked", listOf("NGPAchievement_Unlocked"))
            .selections(listOf(
                CompiledField.Builder("unlockedAt", DateTime.type.notNull()).build(),
                CompiledField.Builder("markedReadAt", DateTime.type).build()
            ))
            .build(),
        CompiledFragment.Builder("NGPAchievement_Locked", listOf("NGPAchievement_Locked"))
            .selections(listOf(
                CompiledField.Builder("isHidden", GraphQLBoolean.type.notNull()).build()
            ))
            .build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = root
}
