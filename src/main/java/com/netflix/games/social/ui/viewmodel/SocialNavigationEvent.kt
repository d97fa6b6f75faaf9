/*
 * Plain values a list view model posts for its activity to act on.
 */
package com.netflix.games.social.ui.viewmodel

/** Where a social list screen's view model sends its activity. */
enum class SocialNavigationEvent {
    /** Leave the whole SDK flow, back to the game. */
    Exit,

    /** One screen back. */
    Back,

    /**
     * Posted by FriendsListViewModel.openFindFriends.
     */
    OpenFindFriends,

    /** Read the connectivity again and reload. */
    Retry,
}
