/*
 * Holds an achievement status as a __typename plus two nullable branches: one with unlockedAt and
 * an optional markedReadAt, both typed Any, and one with an isHidden flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class AchievementStatus (
    val __typename: String,
    val onNGPAchievement_Unlocked: OnNGPAchievement_Unlocked?,
    val onNGPAchievement_Locked: OnNGPAchievement_Locked?
) : i0_2 {
    data class OnNGPAchievement_Unlocked (
        val unlockedAt: Any,
        val markedReadAt: Any?
    )

    data class OnNGPAchievement_Locked (
        val isHidden: Boolean
    )
}
