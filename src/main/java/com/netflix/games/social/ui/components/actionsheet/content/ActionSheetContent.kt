package com.netflix.games.social.ui.components.actionsheet.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.relationship.manage.ManageRelationshipBottomSheet
import com.netflix.games.social.ui.models.SocialContent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ia.d_2

/**
 * The social action sheet's body: the player with the relationship's actions
 * ([ManageRelationshipBottomSheet]). [onExit] gets whether the whole sheet closes and the event
 * that closed it (none for the close button).
 */
@Composable
fun ActionSheetContent(
    item: LoadState<SocialContent>,
    onUiEvent: UiEventHandler,
    onClEvent: ClEventHandler,
    appView: AppView,
    actionSheetSource: d_2<SocialAction, LoadState<Unit>>?,
    modifier: Modifier = Modifier,
    onExit: (Boolean, UiEvent?) -> Unit,
) = ManageRelationshipBottomSheet(item, onUiEvent, onClEvent, appView, actionSheetSource, modifier, onExit)
