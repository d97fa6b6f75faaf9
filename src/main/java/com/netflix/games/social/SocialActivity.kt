package com.netflix.games.social

/**
 * The native social screen [SocialUtil.openOnlineVisibility] starts when the web view experience is
 * off: the online visibility screen (one screen under two names).
 */
typealias SocialActivity = OnlineVisibilityActivity
