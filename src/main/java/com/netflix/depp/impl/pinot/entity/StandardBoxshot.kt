/*
 * Draws a standard box shot entity in the same way as BoxShot: a clickable item titled from the
 * video summary, with the vertical artwork URL as its subtitle. Drawing is skipped entirely when
 * that URL is missing. Only the entity type and the test tag prefix differ. A click sends a Click
 * UiEvent carrying the entity to the action handler.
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
fun StandardBoxshot(
    actionHandler: ActionHandler,
    entity: ServerElementEntityData.StandardBoxshotEntity,
    modifier: Modifier = Modifier
) {
    val fragment = entity.fragment
    // If contextual artwork, vertical artwork, basic image or url is null, the function returns
    // before anything is drawn.
    val imageUrl = fragment.contextualArtwork?.verticalArtwork?.basicImage?.url ?: return
    val label = fragment.unifiedEntity?.movieOrShowEntity?.videoSummaryData

    // A missing title gives an empty title. The test tag is built from the element id and
    // row.
    BoxShotCard(
        title = label?.title ?: "",
        subtitle = imageUrl,
        onClick = { emitClick(actionHandler, entity) },
        modifier = modifier.withTestTag(
            "PinotStandardBoxshotEntityTreatment:${entity.element.id}_r:${entity.row}"
        )
    )
}

/**
 * Runs on every click, and each run creates a fresh event.
 */
private fun emitClick(actionHandler: ActionHandler, entity: ServerElementEntityData.StandardBoxshotEntity) {
    actionHandler.onEvent(UiEvent(entity, UiEvent.UserInteraction.Click))
}
