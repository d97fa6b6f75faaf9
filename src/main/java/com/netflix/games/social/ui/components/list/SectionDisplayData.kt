/*
 * Holds one section of a social list and exposes its fields through accessors that the list
 * composables read.
 */
package com.netflix.games.social.ui.components.list

import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.models.PlayerItem
import kotlinx.collections.immutable.ImmutableList

/** The social list screen's name for a list of a screen. */
typealias SectionType = PlayerListType

/** A section of a social list: the list [sectionType], its header ([titleResId], none for null) and its rows. */
data class SectionDisplayData(
    val sectionType: SectionType,
    val titleResId: Int?,
    val applicationList: ImmutableList<PlayerItem>,
) {
    /**
     * type() is what SocialListContent puts into each row's presentation event.
     */
    fun type(): SectionType = sectionType

    fun titleRes(): Int? = titleResId

    /**
     * Returns the same immutable list it was given.
     */
    fun players(): ImmutableList<PlayerItem> = applicationList

    /** The lists have no collapsed state. */
    fun isAlwaysExpanded(): Boolean = true
}
