/*
 * Turns an AchievementsState into Epoxy models: an optional offline banner, then one card per
 * achievement, with a spacer before each sublist except the first. A sublist is a run of
 * consecutive achievements whose status has the same class. buildModels first maps every index to
 * its run's first index. It feeds that map into the per-type width computation, published through
 * sublistTypeWidthMap, and then picks the ids to highlight. The helpers are pure functions of the
 * list, and the width map depends on the first-index map. Locale, date format, card width and
 * fallback drawables are resolved once from the context at construction.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import java.util.LinkedHashMap
import java.util.Locale

/**
 * recentAchievementIds only drives card highlighting; showOfflineIfNeeded only gates the offline
 * banner, while offline opacity applies regardless.
 */
class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false,
) : TypedEpoxyController<AchievementsState>(
    // Model building and diffing handlers; Robolectric runs use a different one
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    if (TextUtils.equals("robolectric", Build.FINGERPRINT)) EpoxyAsyncUtil.MAIN_THREAD_HANDLER else EpoxyAsyncUtil.getAsyncBackgroundHandler(),
), SublistTitlesController.SublistWidthProvider {
    /**
     * Null until the first build, then replaced on every build; when one status type forms several
     * separate runs, this holds the width of the earliest run because the backward scan overwrites
     * later ones.
     */
    override var sublistTypeWidthMap: Map<SublistTitlesController.SublistType, Int>? = null

    private val assets = Assets(context)
    /**
     * Dates use the first locale of the context from LocalizationUtils.localizedContext.
     */
    private val locale: Locale = LocalizationUtils.localizedContext(context).resources.configuration.locales[0]
    /**
     * The default time zone is read once here, so a zone change after construction is not
     * reflected.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply {
        timeZone = TimeZone.getDefault()
    }

    override fun buildModels(data: AchievementsState) {
        // Both the flag and the state must be set; cards are still built below, only dimmed.
        if (showOfflineIfNeeded && data.offline) {
            add(OfflineModel_().id("achievement-card-offline"))
        }

        val indexToFirstItemInSublist = buildSublistFirstItemIndexMap(data.achievements)
        // Example: statuses [Unlocked, Unlocked, Locked, Locked, Locked] give
        // {0:0,1:0,2:2,3:2,4:2} and widths UNLOCKED = 2×widthPerCard, LOCKED = 3×widthPerCard.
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
            // Adds a spacer before index 2 in the example above, never before index 0.
            if (firstInSublist != null && firstInSublist == index && index > 0) {
                add(
                    SpacerModel_().apply {
                        id("achievement-card-${item.id}-first-item-spacer")
                        width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                    },
                )
            }

            // Hidden locked achievements show generic strings; otherwise a null title or
            // description throws here.
            val title = (
                if (item.isHidden()) context.getString(R.string.achievement_hidden_title) else item.title
                )!!
            val description = (
                if (item.isHidden()) context.getString(R.string.achievement_hidden_desc) else item.description
                )!!
            // Yields the bare date plus the full unlocked message with the named {date} argument
            // filled in, both locked strings for visible locked items, or null for hidden items
            // and unlocked ones without a date.
            val statusText = when (val status = item.status) {
                is AchievementStatus.Unlocked -> {
                    status.unlockDate?.let { dateFormat.format(it) }
                        ?.let { dateTimeString ->
                            Pair(
                                dateTimeString,
                                android.icu.text.MessageFormat.format(
                                    context.getString(R.string.achievement_card_status_unlocked),
                                    mapOf("date" to dateTimeString),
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
            val highlight = viewingRecommendations.contains(item.id)
            val background = when (item.status) {
                is AchievementStatus.Unlocked ->
                    AppCompatResources.getDrawable(context, R.drawable.achievement_card_unlocked_background)

                else ->
                    AppCompatResources.getDrawable(context, R.drawable.achievement_card_locked_background)
            }
            // Hidden locked cards get their own icon; other locked cards and unlocked ones get
            // per-status fallbacks.
            val fallbackImage = when (val status = item.status) {
                is AchievementStatus.Locked -> {
                    if (status.hidden) {
                        assets.lockedHiddenIcon
                    } else {
                        assets.lockedIconFallback
                    }
                }

                is AchievementStatus.Unlocked -> assets.unlockedIconFallback
            }

            // A new listener per card on each build; it passes the render reason with this
            // controller's context to getMetric.
            val renderCompletionListener = object : RenderCompletionListener {
                override fun onRenderEnded(renderCompletionReason: RenderCompletionReason) {
                    com.netflix.nfgsdk.internal.qoe.api.navigation.getMetric.getMetric(context, renderCompletionReason)
                }
            }

            add(
                AchievementCardModel_().apply {
                    id("achievement-card-${item.id}")
                    fallbackImage(fallbackImage)
                    // Hidden cards get no image URL, leaving only the fallback drawable to show.
                    achievementImageUrl(if (item.isHidden()) null else item.imageUrl)
                    title(title)
                    description(description)
                    statusText(statusText)
                    background(background)
                    highlight(highlight)
                    sublistType(getSublistType(item.status))
                    // Position within the run, e.g. index 3 with run start 2 gives 1.
                    posInSublist(index - indexToFirstItemInSublist.getOrDefault(index, 0))
                    // Offline state dims every card rather than removing it.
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
         * Each card occupies its fixed width plus margin on both sides, e.g. 100 + 2×8 = 116 px.
         */
        val widthPerCard: Int = context.resources.getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_margin) * 2
        /**
         * Reads the resource into a TypedValue, resolving references, and takes its value as a
         * float.
         */
        val offlineOpacity: Float = TypedValue().also {
            context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true)
        }.float
        val unlockedIconFallback: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_trophy_unlocked)
        val lockedIconFallback: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked)
        val lockedHiddenIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked_hidden)
    }

    companion object {
        // Unlocked and locked achievements go to their own sublists.
        internal fun getSublistType(status: AchievementStatus): SublistTitlesController.SublistType =
            when (status) {
                is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
                is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
            }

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
            // Insertion order equals index order.
            val map: MutableMap<Int, Int> = LinkedHashMap()
            var previous: AchievementStatus? = null
            var first: Int = 0
            achievements.forEachIndexed { index, item ->
                if (previous == null || item.status.javaClass != previous!!.javaClass) {
                    first = index
                }
                map[index] = first
                previous = item.status
            }
            return map
        }

        /**
         * Scans backward so each run is first met at its last item, where its width can be
         * computed in one step.
         */
        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int,
        ): Map<SublistTitlesController.SublistType, Int> {
            val map: MutableMap<SublistTitlesController.SublistType, Int> = mutableMapOf()
            var previousFirstInSublist: Int? = null
            for (i in achievements.size - 1 downTo 0) {
                // Indices missing from the map are skipped.
                val firstInSublist = indexToFirstItemInSublist[i] ?: continue
                // A change of run start means the scan has entered the previous run.
                if (previousFirstInSublist == null || previousFirstInSublist != firstInSublist) {
                    previousFirstInSublist = firstInSublist
                    val type = getSublistType(achievements[i].status)
                    // Example: a run spanning 2..4 is reached at i=4, giving (4 − 2 + 1) ×
                    // widthPerCard = 3 cards' width.
                    val sublistTotalWidth = (i - firstInSublist + 1) * widthPerCard
                    map[type] = sublistTotalWidth
                }
            }
            return map
        }

        /**
         * Scanning from the end, finds the last achievement whose id is recent, then returns it
         * and every achievement before it; e.g. ids [a,b,c,d] with recent {b} give {a,b}. Null
         * recents, or no match, give an empty set.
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
                        lastUnlockedRecommendations.add(item.id)
                        continue
                    }
                    if (recentAchievementIds.contains(item.id)) {
                        lastUnlockedRecommendations.add(item.id)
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
    // The local copy allows the smart cast to Locked for reading hidden.
    val status = this.status
    return status is AchievementStatus.Locked && status.hidden
}
