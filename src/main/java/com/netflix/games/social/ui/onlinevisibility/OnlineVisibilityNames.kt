package com.netflix.games.social.ui.onlinevisibility

import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModel
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import kotlinx.coroutines.flow.StateFlow

// The online visibility screen's names for what its view model and neighbours hold.

internal val OnlineVisibilityViewModel.onlineVisibilitySetting: StateFlow<OnlineVisibilitySetting?>
    get() = setting

/** One option row of the screen: its title, its description and its icon. */
internal class OnlineVisibilityOption(val labelResId: Int, val descriptionResId: Int, val icon: HawkinsIcon)
