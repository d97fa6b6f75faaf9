/*
 * Defines the callbacks the moderation view model makes on its host.
 */
package com.netflix.mediaclient.ui.moderation

/** What the moderation screen's view model asks of the activity that hosts it. */
interface ModerationActionHandler {
    /** Runs the player access check again; the screen closes once access is granted. */
    fun checkPlayerAccess()

    /**
     * The view model passes true for a ban or a suspension, false only for back on a warning.
     */
    fun dismiss(moveTaskToBack: Boolean)

    fun showToast(messageResId: Int)

    fun showCommunityGuidelines(playerId: String?)
}
