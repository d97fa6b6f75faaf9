package com.netflix.games.social.ui.components.players

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.list.SectionDisplayData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.components.friends.SectionHeader as ListSectionHeader

/** The player sections' name for a section of a social list. */
typealias PlayerSection = SectionDisplayData

/** The player sections' name for a list of a screen. */
typealias SectionType = com.netflix.games.social.ui.components.list.SectionType

/** The player's id, the key of the list's action states. */
internal fun SocialPlayer.id(): String = playerId()

/** A section's header: the lists' section header. */
@Composable
internal fun SectionHeader(text: String, modifier: Modifier, onClick: (() -> Unit)?, filled: Boolean) =
    ListSectionHeader(text, modifier, onClick, filled)
