/*
 * Floats one title view per sublist type over an Epoxy-backed horizontal RecyclerView, placing
 * each title where its sublist's first card starts. attach registers three listeners. Each
 * finished model build rebuilds the title views from the width provider's map, and every scroll or
 * child attach/detach re-runs updateTitles. updateTitles hides every title, then moves and shows
 * the titles whose sublist has a qualifying visible card. detach undoes attach, and attach calls
 * it first so listeners are never registered twice.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.nfgsdk.R

class SublistTitlesController(
    private val container: ViewGroup,
    private val sublistWidthProvider: SublistWidthProvider
) {
    private val context: Context = container.context
    /**
     * Cleared and refilled on each model build and cleared on detach; updateTitles only touches
     * views held here.
     */
    private val titleViews = mutableMapOf<SublistType, TextView>()
    private var recyclerView: RecyclerView? = null
    private var epoxyAdapter: EpoxyControllerAdapter? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateTitles()
        }
    }
    /**
     * Runs after Epoxy finishes a build, so titles match the latest width map; a null map leaves
     * the container empty and no titles appear.
     */
    private val modelBuildListener = OnModelBuildFinishedListener {
        titleViews.clear()
        container.removeAllViews()
        sublistWidthProvider.sublistTypeWidthMap?.forEach { (sublistType, width) ->
            val textView = LayoutInflater.from(container.context)
                .inflate(R.layout.achievement_card_list_title, container, false) as TextView
            container.addView(textView, -1)
            val (text, contentDescription) = when (sublistType) {
                SublistType.UNLOCKED -> Pair(
                    context.getString(R.string.achievement_list_title_unlocked),
                    context.getString(R.string.achievement_list_title_unlocked_a11y)
                )
                SublistType.LOCKED -> Pair(
                    context.getString(R.string.achievement_list_title_locked),
                    context.getString(R.string.achievement_list_title_locked_a11y)
                )
            }
            textView.text = text
            textView.contentDescription = contentDescription
            // Each title gets the width the provider reports for its sublist, which the RTL offset
            // below relies on.
            textView.width = width
            titleViews[sublistType] = textView
        }
        updateTitles()
    }
    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) = updateTitles()
        override fun onChildViewDetachedFromWindow(view: View) = updateTitles()
    }

    /**
     * Does nothing until attach has set both the RecyclerView and adapter.
     */
    private fun updateTitles() {
        val localRecyclerView = recyclerView ?: return
        val epoxyAdapter = this.epoxyAdapter ?: return

        for (element in titleViews) {
            element.value.visibility = View.INVISIBLE
        }
        // With any other layout manager, every title stays invisible.
        val linearLayoutManager = localRecyclerView.layoutManager as? LinearLayoutManager
        if (linearLayoutManager != null) {
            val firstVisibleIndex = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleIndex = linearLayoutManager.findLastVisibleItemPosition()
            // The first visible card always carries a title; later ones only when they start a sublist
            setTitlePosition(epoxyAdapter, firstVisibleIndex, false)
            // When nothing is visible, both indexes are NO_POSITION (-1), so the range 0..-1 is
            // empty and no loop runs.
            for (i in (firstVisibleIndex + 1)..lastVisibleIndex) {
                setTitlePosition(epoxyAdapter, i, true)
            }
        }
    }

    /**
     * With firstOnly false, any card, even mid-sublist, places its sublist's title. With true,
     * only a card at posInSublist 0 does, so a later sublist's title follows its own first card.
     */
    private fun setTitlePosition(epoxyAdapter: EpoxyControllerAdapter, index: Int, firstOnly: Boolean) {
        if (index == RecyclerView.NO_POSITION) {
            return
        }
        val epoxyModel = epoxyAdapter.getModelAtPosition(index)
        if (epoxyModel is AchievementCardModel_) {
            if (epoxyModel.getPosInSublist() == 0 || !firstOnly) {
                updateTitlePosition(epoxyAdapter, epoxyModel)
            }
        }
    }

    private fun updateTitlePosition(epoxyAdapter: EpoxyControllerAdapter, epoxyModel: AchievementCardModel_) {
        // Returns when the card has no bound holder yet, leaving its title hidden.
        val cardViewHolder = epoxyAdapter.boundViewHolders.getHolderForModel(epoxyModel)?.holder as? AchievementCardModel.Holder ?: return
        val sublistType = epoxyModel.getSublistType() ?: return
        val titleView = titleViews[sublistType] ?: return

        titleView.visibility = View.VISIBLE
        // The step per card is width plus both margins. For example, a 100 px card with 8 px
        // margins at posInSublist 2 gives 108 * ... no: width 108, step 116, titlePosition 232, so
        // in LTR the title sits 232 px left of this card, where the sublist began.
        val width = cardViewHolder.itemView.width +
            ((cardViewHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
        val titlePosition = epoxyModel.getPosInSublist() *
            (width + ((cardViewHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0))
        val isLayoutRtl =
            TextUtils.getLayoutDirectionFromLocale(
                LocalizationUtils.localizedContext(context).resources.configuration.getLocales().get(0)
            ) == View.LAYOUT_DIRECTION_RTL
        // In RTL the title's right edge is aligned with the card's right edge, then shifted right
        // by titlePosition because earlier cards lie to the right.
        val offset = if (isLayoutRtl) {
            cardViewHolder.itemView.width - titleView.width + titlePosition
        } else {
            -titlePosition
        }
        titleView.x = cardViewHolder.itemView.x + offset
        // While the card is translated, x includes the translation, so the title also animates
        // toward left + offset, the card's untranslated place.
        if (cardViewHolder.itemView.translationX != 0f) {
            val animator = titleView.animate()
            // Cancels any running title animation so a new one does not compete with it.
            animator.cancel()
            animator
                .setInterpolator(AccelerateDecelerateInterpolator())
                .x((cardViewHolder.itemView.left + offset).toFloat())
        }
    }

    fun attach(rv: RecyclerView) {
        // Clears titles and old listeners before binding the new RecyclerView.
        detach()
        epoxyAdapter = rv.adapter as? EpoxyControllerAdapter
            ?: throw IllegalStateException("This class only works with RecyclerView that has EpoxyControllerAdapter set as its adapter")
        rv.addOnScrollListener(scrollListener)
        rv.addOnChildAttachStateChangeListener(childAttachListener)
        this.recyclerView = rv
        // Titles first appear after the next model build, since the title views are only created
        // there.
        epoxyAdapter?.addModelBuildListener(modelBuildListener)
    }

    fun detach() {
        titleViews.clear()
        container.removeAllViews()
        val recyclerView = recyclerView
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.removeOnChildAttachStateChangeListener(childAttachListener)
            this.recyclerView = null
        }
        if (epoxyAdapter != null) {
            epoxyAdapter!!.removeModelBuildListener(modelBuildListener)
            epoxyAdapter = null
        }
    }

    /**
     * Read on every model build, so the map must be set before a build for titles to show.
     */
    interface SublistWidthProvider {
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }

    enum class SublistType {
        UNLOCKED, LOCKED
    }
}
