package com.netflix.games.social.ui.viewmodel.events

/** The event the report sheet's dismissal hands on ([BaseRepoViewModel.onRefresh]): a list event. */
typealias Refresh = com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
