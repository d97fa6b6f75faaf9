/*
 * Builds the compiled selection tree for the ngpAchievements query: a root field whose elements
 * each carry their __typename plus the fields of the shared AchievementInfo fragment, applied on
 * the NGPAchievement type.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AchievementInfo as AchievementFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeTiming

/** Compiled selections for the `ngpAchievements` query. */
object AchievementSelections {
    /**
     * Declared above achievements because object properties initialize in declaration order, and
     * the root list reads this one while it is being built.
     */
    private val achievementFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("NGPAchievement", listOf("NGPAchievement"))
            .selections(AchievementFragmentSelections.getFields())
            .build()
    )

    /**
     * Exposed to Java as a static achievements() getter.
     */
    @JvmStatic
    @get:JvmName("achievements")
    val achievements: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "ngpAchievements",
            s_2.b(
                s_2.a(
                    s_2.b(
                        NetflixTraceEventTypeTiming.type
                    )
                )
            )
        ).selections(achievementFields).build()
    )
}
