/*
 * Draws a box shot entity as a clickable item. Its title comes from the video summary, and the
 * vertical artwork URL is passed as its subtitle. The composable returns without drawing when that
 * URL is missing. A click sends a Click UiEvent that carries the entity to the action handler.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ActionHandler
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.components.ClickableItem as BoxShotCard
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag

@Composable
fun BoxShot(
    actionHandler: ActionHandler,
    entity: ServerElementEntityData.BoxShotEntity,
    modifier: Modifier = Modifier
) {
    // If any link from contextual artwork down to url is null, the function returns here, so a
    // title alone is never drawn.
    val imageUrl = entity.fragment.contextualArtwork
        ?.verticalArtwork?.basicImage?.url ?: return
    // This stays null when the unified entity, the movie-or-show entity or its summary is absent.
    val label = entity.fragment.unifiedEntity?.movieOrShowEntity?.videoSummaryData

    // A missing title gives an empty title. For element id 42 and row 3 the tag is
    // "PinotBoxShotEntityTreatment:42_r:3".
    BoxShotCard(
        title = label?.title ?: "",
        subtitle = imageUrl,
        onClick = { emitClick(actionHandler, entity) },
        modifier = modifier.withTestTag(
            "PinotBoxShotEntityTreatment:${entity.element.id}_r:${entity.row}"
        )
    )
}

/**
 * Each call of onClick builds a new event around the same entity.
 */
private fun emitClick(actionHandler: ActionHandler, entity: ServerElementEntityData.BoxShotEntity) {
    actionHandler.onEvent(UiEvent(entity, UiEvent.UserInteraction.Click))
}
