/*
 * Builds ModerationViewModel for ViewModelProvider, passing in the constructor arguments the
 * factory holds. A request for any other class throws IllegalArgumentException. The unchecked cast
 * to T is reached only after the isAssignableFrom check has passed.
 */
package com.netflix.mediaclient.ui.moderation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

class ModerationViewModelFactory(
    private val message: ModerationMessage,
    private val userAgent: UserAgent?,
    private val moderationCL: ModerationCL,
    private val handler: ModerationActionHandler,
    private val cachedGamesLogoUrl: String?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass.isAssignableFrom(ModerationViewModel::class.java) ->
                ModerationViewModel(message, userAgent, moderationCL, handler,  cachedGamesLogoUrl)
            else ->
                throw IllegalArgumentException("Unknown ViewModel class")
        } as T
}
