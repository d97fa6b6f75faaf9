package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ActionHandler
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.component.AppIconCard
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withTestTag

@Composable
fun AppIcon(
    actionHandler: ActionHandler,
    entity: ServerElementEntityData.AppIconEntity,
    modifier: Modifier = Modifier
) {
    val fragment = entity.fragment
    // Without details nothing is drawn, even if icon artwork exists.
    if (fragment.appIcon?.details == null) {
        return
    }

    // Only the first summary entry becomes the card. Text falls back to empty, while label and
    // secondary image may stay null.
    AppIconCard(
        text = fragment.appIcon?.details?.summary?.text ?: "",
        label = fragment.appIcon?.details?.info?.label?.text,
        card = fragment.appIcon?.details?.summary?.entries?.firstOrNull()?.value,
        secondaryImage = fragment.appIcon?.icon?.artwork?.image?.url,
        onClick = { emitClick(actionHandler, entity) },
        modifier = modifier.withTestTag(
            "PinotAppIconEntityTreatment_s:${entity.element.id}_r:${entity.row}"
        )
    )
}

private fun emitClick(actionHandler: ActionHandler, entity: ServerElementEntityData.AppIconEntity) {
    actionHandler.onEvent(UiEvent(entity, UiEvent.Type.Click))
}
