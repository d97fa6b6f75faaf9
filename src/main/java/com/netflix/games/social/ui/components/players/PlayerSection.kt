/*
 * Builds one section of a lazy list of players: an optional header item, then one keyed row per
 * player while the section is open. The section keeps no expansion state of its own; it reads it
 * from isFirst on each call, and a header tap only reports the section type through onMetric. The
 * header goes through headerRow, metricRow and SectionHeader. Each player variant gets its own row
 * composable, and every item, header included, sits inside RowVisibility(showMetric).
 */
package com.netflix.games.social.ui.components.players

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionResult
import com.netflix.games.social.ui.components.players.requests.RequestRow
import com.netflix.games.social.ui.components.players.rows.FriendRow
import com.netflix.games.social.ui.components.players.rows.InviteRow
import com.netflix.games.social.ui.components.players.rows.RowVisibility
import com.netflix.games.social.ui.components.players.suggestions.SuggestionRow
import com.netflix.games.social.ui.models.PlayerItem
import com.netflix.games.social.ui.models.PlayerItem as SocialItem
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression
import kotlinx.collections.immutable.ImmutableMap

/** Adds the section's header and, when the section is expanded, one row per player. */
fun LazyListScope.playerSection(
    row: PlayerSection,
    actions: Map<String, ImmutableMap<SocialAction, ActionResult<Unit>>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    listState: LazyListState,
    onRowClick: (SocialItem, Int) -> Unit,
    showMetric: Boolean,
    onMetric: ((SectionType) -> Unit)?,
    modifier: Modifier,
    isFirst: Boolean,
) {
    // A null title means the section has no header item, but its player rows are still added by
    // the rule below; for example, isFirst false with an always-expanded section gives rows only.
    val headerIndex = row.titleRes()
    if (headerIndex != null) {
        // The key embeds the section type so headers of different sections stay distinct in the
        // shared list; the same isFirst flag that opens the rows is passed on as the header's
        // selected state.
        item("header: ${row.type()}", "header row") {
            headerRow(
                row = row,
                onMetric = onMetric,
                showMetric = showMetric,
                modifier = modifier,
                index = headerIndex.toInt(),
                selected = isFirst,
            )
        }
    }
    // Player rows are only added while the section is expanded or cannot be collapsed.
    if (!isFirst && !row.isAlwaysExpanded()) return

    val players = row.players()
    // Keys come from metricKey and must be unique across the whole list, header keys included,
    // since Compose lazy lists reject duplicate keys; contentType is per section so rows are only
    // reused for items of the same section type.
    itemsIndexed(
        players,
        key = { index, player -> metricKey(index, player) },
        contentType = { _, _ -> "player row ${row.type()}" },
    ) { index, player ->
        when (player) {
            is PlayerItem.Friend -> RowVisibility(showMetric) {
                // The index captured for onRowClick is the player's position inside this section,
                // not its position in the whole list.
                val rowModifier = modifier.animateItem().impression(
                    player.key(),
                    listState,
                    { onRowClick(player, index) },
                )
                // The actions lookup is by the friend's id and yields null when the map has no
                // entry for that player.
                FriendRow(
                    player.friend(),
                    actions[player.friend().id()],
                    uiEventHandler,
                    clEventHandler,
                    appView,
                    rowModifier,
                )
            }

            is PlayerItem.Invite -> RowVisibility(showMetric) {
                val rowModifier = modifier.animateItem().impression(
                    player.key(),
                    listState,
                    { onRowClick(player, index) },
                )
                // Invite rows are the one variant built without an actions entry or the CL event
                // handler.
                InviteRow(
                    player.invite(),
                    uiEventHandler,
                    rowModifier,
                )
            }

            is PlayerItem.Request -> RowVisibility(showMetric) {
                val rowModifier = modifier.animateItem().impression(
                    player.key(),
                    listState,
                    { onRowClick(player, index) },
                )
                // Requests and suggestions look up actions by their own ids in the same map, so
                // the map is shared across all three keyed variants.
                RequestRow(
                    player.request(),
                    actions[player.request().id()],
                    uiEventHandler,
                    clEventHandler,
                    appView,
                    rowModifier,
                )
            }

            is PlayerItem.Suggestion -> RowVisibility(showMetric) {
                val rowModifier = modifier.animateItem().impression(
                    player.key(),
                    listState,
                    { onRowClick(player, index) },
                )
                SuggestionRow(
                    player.suggestion(),
                    actions[player.suggestion().id()],
                    uiEventHandler,
                    clEventHandler,
                    appView,
                    rowModifier,
                )
            }
        }
    }
}

/**
 * The index is ignored, so a player keeps its key when rows above it are inserted or removed,
 * which lets animateItem move it rather than recreate it.
 */
private fun metricKey(index: Int, item: PlayerItem): Any =
    item.key()

/**
 * With a null onMetric the tap does nothing.
 */
private fun notifyMetric(onMetric: ((SectionType) -> Unit)?, row: PlayerSection) {
    onMetric?.invoke(row.type())
}

@Composable
private fun LazyItemScope.headerRow(
    row: PlayerSection,
    onMetric: ((SectionType) -> Unit)?,
    showMetric: Boolean,
    modifier: Modifier,
    index: Int,
    selected: Boolean,
) {
    // A section that is always expanded has no toggle action on its header.
    val metricAction = when (row.isAlwaysExpanded()) {
        // With a null onClick, SectionHeader receives no click action for this header.
        true -> null
        else -> {
            { notifyMetric(onMetric, row) }
        }
    }
    RowVisibility(showMetric) {
        metricRow(
            index = index,
            modifier = modifier,
            onClick = metricAction,
            isHeader = selected,
        )
    }
}

@Composable
private fun LazyItemScope.metricRow(
    index: Int,
    modifier: Modifier,
    onClick: (() -> Unit)?,
    isHeader: Boolean,
) {
    // The header animates its placement like the player rows, so it moves smoothly when rows above
    // it appear or disappear; index is the string resource id taken from titleRes.
    val rowModifier = modifier.animateItem()
    SectionHeader(
        stringResource(index),
        rowModifier,
        onClick,
        isHeader,
    )
}
