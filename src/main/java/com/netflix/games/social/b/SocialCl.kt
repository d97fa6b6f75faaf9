/*
 * Declares the CL logging calls the social screens make. Each takes the viewing player's ucid,
 * which may be null, together with the views involved and the SocialPlayer acted on.
 */
package com.netflix.games.social.b

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer

/** The CL events of the social screens ([SocialClImpl]): what a player was shown and chose. */
interface SocialCl {
    fun logSocialActionSelectedCancelled(profileUcid: String?, parentView: AppView, appView: AppView, player: SocialPlayer)

    /**
     * Only this call and logSelectedEvent accept a null parent view.
     */
    fun logSocialActionSelected(profileUcid: String?, parentView: AppView?, appView: AppView, player: SocialPlayer, action: SocialAction)

    fun logSocialPlayerCardPresented(profileUcid: String?, parentView: AppView, appView: AppView, player: SocialPlayer)

    fun logSocialActionSelectedDismissed(profileUcid: String?, parentView: AppView, appView: AppView, player: SocialPlayer)

    /**
     * row is the player's position in the given list.
     */
    fun logSocialPlayerRowPresented(profileUcid: String?, view: AppView, playerList: GamePlayerList, row: Int, player: SocialPlayer)

    fun logSelectedEvent(parentView: AppView?, view: AppView)
}
