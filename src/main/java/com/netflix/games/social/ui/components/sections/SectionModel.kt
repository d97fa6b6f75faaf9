package com.netflix.games.social.ui.components.sections

import com.netflix.games.social.ui.components.list.SectionDisplayData
import com.netflix.games.social.ui.models.PlayerItem
import kotlinx.collections.immutable.ImmutableList

/** The screens' previews' name for a list of a screen. */
typealias SectionType = com.netflix.games.social.ui.components.list.SectionType

/** A section of a social list under the screens' name: [SectionDisplayData]. */
fun SectionModel(type: SectionType, titleRes: Int?, items: ImmutableList<PlayerItem>): SectionDisplayData =
    SectionDisplayData(type, titleRes, items)
