package com.netflix.games.social.ui.socialslist.events

import com.netflix.games.social.ui.sociallist.SocialListClEvent
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent

/** The sheets' name for what a social list screen asks its view model: [SocialListUiEvent]. */
typealias SocialsListUiEvent = SocialListUiEvent

/** The sheets' name for a social list screen's CL events: [SocialListClEvent]. */
typealias SocialsListClEvent = SocialListClEvent
