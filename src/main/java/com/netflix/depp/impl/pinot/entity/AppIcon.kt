package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ActionHandler
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.gamecard.GameCard as AppIconCard
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag

@Composable
fun AppIcon(
    actionHandler: ActionHandler,
    entity: ServerElementEntityData.AppIconEntity,
    modifier: Modifier = Modifier
) {
    val fragment = entity.fragment
    // Without a game nothing is drawn, even if icon artwork exists.
    if (fragment.unifiedEntity?.onGame == null) {
        return
    }

    // Only the first tag becomes the genre. The title falls back to empty, while sub-game title,
    // image and genre may stay null.
    AppIconCard(
        title = fragment.unifiedEntity?.onGame?.title ?: "",
        subGameTitle = fragment.unifiedEntity?.subGameInfo?.subGame?.displaySubtitle,
        genre = fragment.unifiedEntity?.onGame?.tags?.firstOrNull()?.displayName,
        imageUrl = fragment.contextualArtwork?.icon?.basicImage?.url,
        onClick = { emitClick(actionHandler, entity) },
        modifier = modifier.withTestTag(
            "PinotAppIconEntityTreatment_s:${entity.element.id}_r:${entity.row}"
        )
    )
}

private fun emitClick(actionHandler: ActionHandler, entity: ServerElementEntityData.AppIconEntity) {
    actionHandler.onEvent(UiEvent(entity, UiEvent.UserInteraction.Click))
}
