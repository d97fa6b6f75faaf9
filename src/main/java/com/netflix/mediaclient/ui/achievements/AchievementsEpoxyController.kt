package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.m_2
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.a.set
import com.netflix.mediaclient.util.l10n.getMetric
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

import e.a_2

import java.util.LinkedHashMap
import java.util.Locale

class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false,
) : TypedEpoxyController<AchievementsState>(
    // Model building and diffing handlers; Robolectric runs use a different one
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) m_2.a else m_2.c(),
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) m_2.a else m_2.c(),
), SublistTitlesController.SublistWidthProvider {
    override var sublistTypeWidthMap: Map<SublistTitlesController.SublistType, Int>? = null

    private val assets = Assets(context)
    private val locale: Locale = getMetric.putMetric(context)
    /**
     * Unlock dates use the medium style of the resolved locale, shown in the device's default time
     * zone.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply {
        timeZone = TimeZone.getDefault()
    }

    override fun buildModels(data: AchievementsState) {
        // The offline card needs both the constructor flag and an offline state.
        if (showOfflineIfNeeded && data.offline) {
            add(OfflineModel_().id("achievement-card-offline"))
        }

        val indexToFirstItemInSublist = buildSublistFirstItemIndexMap(data.achievements)
        // Recomputed on every build, so the width provider always matches the latest list.
        sublistTypeWidthMap = buildSublistTotalWidthMap(
            data.achievements,
            indexToFirstItemInSublist,
            assets.widthPerCard,
        )

        val viewingRecommendations = getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds = recentAchievementIds,
            achievements = data.achievements,
        )

        data.achievements.forEachIndexed { index, item ->
            val firstInSublist = indexToFirstItemInSublist[index]
            // A spacer goes before each sublist except the first, so it separates sublists but
            // never leads the list.
            if (firstInSublist != null && firstInSublist == index && index > 0) {
                add(
                    SpacerModel_().apply {
                        id("achievement-card-${item.CompositeMetrics()}-first-item-spacer")
                        width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                    },
                )
            }

            val title = (
                if (item.isHidden()) context.getString(R.string.achievement_hidden_title) else item.getMetric()
                )!!
            val description = (
                if (item.isHidden()) context.getString(R.string.achievement_hidden_desc) else item.putMetric()
                )!!
            // Unlocked with no date gives null, so no status is shown. Hidden locked items also
            // get null. Other locked items use the locked string in both slots.
            val statusText = when (val status = item.diff()) {
                is AchievementStatus.set -> {
                    status.putMetric()?.let { dateFormat.format(it) }
                        ?.let { dateTimeString ->
                            Pair(
                                dateTimeString,
                                set.getMetric.set(
                                    R.string.achievement_card_status_unlocked,
                                    context,
                                    "date" to dateTimeString,
                                ),
                            )
                        }
                }

                else -> {
                    if (item.isHidden()) {
                        null
                    } else {
                        Pair(
                            context.getString(R.string.achievement_card_status_locked),
                            context.getString(R.string.achievement_card_status_locked),
                        )
                    }
                }
            }
            val highlight = viewingRecommendations.contains(item.CompositeMetrics())
            val background = when (item.diff()) {
                is AchievementStatus.set ->
                    a_2.b(context, R.drawable.achievement_card_unlocked_background)

                else ->
                    a_2.b(context, R.drawable.achievement_card_locked_background)
            }
            // A hidden locked card gets its own fallback icon, and its image URL is dropped below,
            // so its artwork is never loaded.
            val fallbackImage = when (val status = item.diff()) {
                is AchievementStatus.diff -> {
                    if (status.putMetric()) {
                        assets.lockedHiddenIcon
                    } else {
                        assets.lockedIconFallback
                    }
                }

                is AchievementStatus.set -> assets.unlockedIconFallback
            }

            val renderCompletionListener = object : RenderCompletionListener {
                override fun onRenderEnded(renderCompletionReason: RenderCompletionReason) {
                    com.netflix.nfgsdk.internal.qoe.api.navigation.getMetric.getMetric(context, renderCompletionReason)
                }
            }

            add(
                AchievementCardModel_().apply {
                    id("achievement-card-${item.CompositeMetrics()}")
                    fallbackImage(fallbackImage)
                    achievementImageUrl(if (item.isHidden()) null else item.set())
                    title(title)
                    description(description)
                    statusText(statusText)
                    background(background)
                    highlight(highlight)
                    sublistType(getSublistType(item.diff()))
                    // Position counted from the sublist start; index 5 in a sublist starting at 3
                    // gives 2.
                    posInSublist(index - indexToFirstItemInSublist.getOrDefault(index, 0))
                    // Offline state dims every card by one shared opacity.
                    opacity(if (data.offline) assets.offlineOpacity else 1f)
                    renderCompletionListener(renderCompletionListener)
                },
            )
        }
    }

    private class Assets(
        val context: Context,
    ) {
        /**
         * The card width plus its margin on both sides; width 100 and margin 8 give 116.
         */
        val widthPerCard: Int = context.resources.getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_margin) * 2
        /**
         * The opacity resource holds a float, so it is read through TypedValue instead of as an
         * int.
         */
        val offlineOpacity: Float = TypedValue().also {
            context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true)
        }.float
        val unlockedIconFallback: Drawable? = androidx.core.content.a_2.e(context, R.drawable.ic_trophy_unlocked)
        val lockedIconFallback: Drawable? = androidx.core.content.a_2.e(context, R.drawable.ic_trophy_locked)
        val lockedHiddenIcon: Drawable? = androidx.core.content.a_2.e(context, R.drawable.ic_trophy_locked_hidden)
    }

    companion object {
        /**
         * Return a map (K -> V) where:
         * K: index
         * V: the index of the first item in the sublist to which the item belongs.
         *
         * @param achievements the list of achievements
         * @return the map (K -> V) described above.
         */
        internal fun buildSublistFirstItemIndexMap(
            achievements: List<Achievement>,
        ): Map<Int, Int> {
            val map: MutableMap<Int, Int> = LinkedHashMap()
            var previous: AchievementStatus? = null
            var first: Int = 0
            achievements.forEachIndexed { index, item ->
                if (previous == null || item.diff().javaClass != previous!!.javaClass) {
                    first = index
                }
                map[index] = first
                previous = item.diff()
            }
            return map
        }

        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int,
        ): Map<SublistTitlesController.SublistType, Int> {
            val map: MutableMap<SublistTitlesController.SublistType, Int> = mutableMapOf()
            var previousFirstInSublist: Int? = null
            // Walking backward, the first index met for each sublist is its last item. Last 4 and
            // first 2 with width 116 give 3*116 = 348. If two sublists share a type, the earlier
            // one is written last and wins.
            for (i in achievements.size - 1 downTo 0) {
                val firstInSublist = indexToFirstItemInSublist[i] ?: continue
                if (previousFirstInSublist == null || previousFirstInSublist != firstInSublist) {
                    previousFirstInSublist = firstInSublist
                    val type = getSublistType(achievements[i].diff())
                    val sublistTotalWidth = (i - firstInSublist + 1) * widthPerCard
                    map[type] = sublistTotalWidth
                }
            }
            return map
        }

        /**
         * Returns the ids from the start of the list through the last item (in list order) whose
         * id is recent. For [a,b,c,d] with recent {b} it returns {a,b}. Null ids or no match give
         * an empty set.
         */
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds: Set<String>? = null,
            achievements: List<Achievement>,
        ): Set<String> {
            if (recentAchievementIds != null) {
                var found: Boolean = false
                val lastUnlockedRecommendations = mutableSetOf<String>()
                for (item in achievements.reversed()) {
                    if (found) {
                        lastUnlockedRecommendations.add(item.CompositeMetrics())
                        continue
                    }
                    if (recentAchievementIds.contains(item.CompositeMetrics())) {
                        lastUnlockedRecommendations.add(item.CompositeMetrics())
                        found = true
                        continue
                    }
                }
                return lastUnlockedRecommendations
            }
            return emptySet()
        }
    }
}

// A locked achievement whose status marks it as hidden
private fun Achievement.isHidden(): Boolean {
    val status = diff()
    return status is AchievementStatus.diff && status.putMetric()
}
