package com.netflix.games.social.ui.components.bottomsheet.actions

import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.socialslist.events.SocialsListClEvent
import com.netflix.games.social.ui.socialslist.events.SocialsListUiEvent
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * A wrapper for a social action dropdown within the bottom sheet populated with the appropriate
 * string, icon, and the related action to execute.
 *
 * @param textStringRes - string for the dropdown text
 * @param icon - [HawkinsIcon] for the dropdown
 * @param socialsListUiEventOnClicked - action to fire when the dropdown is pressed
 * @param socialsListClEventOnClicked - clevent to invoke on dropdown press, if any
 * @param dismissBottomSheetOnClicked - whether or not to dismiss the bottom sheet automatically
 */
data class SocialBottomSheetDropdownAction(
    val socialAction: SocialAction,
    val textStringRes: Int,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: SocialsListUiEvent,
    val socialsListClEventOnClicked: SocialsListClEvent?,
    val dismissBottomSheetOnClicked: Boolean = false,
    val endOfFlowAfterDismiss: Boolean = true
)
