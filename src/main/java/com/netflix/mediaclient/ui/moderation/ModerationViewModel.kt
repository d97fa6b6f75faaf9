/*
 * Turns a ModerationMessage into StateFlows that the screen collects. messageInfoOf maps it to
 * string ids, and buttonInfoOf maps it to buttons whose actions are bound member references.
 * setMessage swaps the message and refreshes all three flows together. Each button action logs
 * through moderationCL with parentView before calling handler. parentView is computed from the
 * current message on each read, so logs made after setMessage carry the new message's view.
 */
package com.netflix.mediaclient.ui.moderation

import android.content.ActivityNotFoundException
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.R
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The moderation screen's state: the texts and buttons for a ban, a suspension or a warning, and
 * what each button does. A ban closes the game; a suspension can run the access check again,
 * which closes the screen once access is granted; a warning is acknowledged and the screen closes.
 */
class ModerationViewModel(
    message: ModerationMessage,
    private val userAgent: UserAgent?,
    private val moderationCL: ModerationCL,
    var handler: ModerationActionHandler,
    cachedGamesLogoUrl: String?,
) : ViewModel() {

    /**
     * String resource ids for the screen's texts; statusParameter is the date put into the status
     * text, null for a ban, a warning or a suspension without an end date.
     */
    data class MessageInfo(
        @StringRes val titleId: Int,
        @StringRes val statusId: Int,
        val statusParameter: Date?,
        @StringRes val explanationId: Int,
    )

    /**
     * A label and the callback a click runs; the callbacks read parentView and handler when
     * clicked, so they act on the current message and handler.
     */
    data class Button(@StringRes val titleId: Int, val action: () -> Unit)

    /**
     * The type allows a null secondary, but buttonInfoOf always passes the community guidelines
     * button there.
     */
    data class ButtonInfo(val primary: Button, val secondary: Button?)

    /**
     * acknowledge moves this to Success and setMessage puts it back to Ready.
     */
    enum class PrimaryActionStatus { Ready, Running, Success }

    /**
     * Starts as the constructor's message and is replaced only by setMessage; parentView and
     * handleBackPressed read it.
     */
    private var message: ModerationMessage = message

    /**
     * Filled from the constructor's message, so collectors get a value at once without waiting for
     * setMessage.
     */
    private val _messageInfo = MutableStateFlow(messageInfoOf(message))
    val messageInfo: StateFlow<MessageInfo> = _messageInfo.asStateFlow()

    private val _buttonInfo = MutableStateFlow(buttonInfoOf(message))
    val buttonInfo: StateFlow<ButtonInfo> = _buttonInfo.asStateFlow()

    /**
     * Set once from the cached logo URL and never changed afterwards; null when no URL was cached.
     */
    val gamesLogoState: StateFlow<String?> = MutableStateFlow(cachedGamesLogoUrl).asStateFlow()

    private val _primaryActionStatus = MutableStateFlow(PrimaryActionStatus.Ready)
    val primaryActionStatus: StateFlow<PrimaryActionStatus> = _primaryActionStatus.asStateFlow()

    val parentView: AppView
        get() = when (message) {
            is ModerationMessage.Ban -> AppView.gameModerationBanInterstitial
            is ModerationMessage.Suspend -> AppView.gameModerationGameSuspensionInterstitial
            is ModerationMessage.Warning -> AppView.gameModerationWarningInterstitial
        }

    /** A new message replaces the shown one and resets the primary button. */
    fun setMessage(m: ModerationMessage) {
        // Stored before the flows change, so a click on the new buttons logs with the new
        // message's view.
        message = m
        _messageInfo.value = messageInfoOf(m)
        _buttonInfo.value = buttonInfoOf(m)
        // Clears a Success left from acknowledging an earlier warning, so the new primary button
        // starts fresh.
        _primaryActionStatus.value = PrimaryActionStatus.Ready
    }

    /** Back leaves a warning; a ban or a suspension keeps the screen and sends the game to the background. */
    fun handleBackPressed() {
        moderationCL.logBackButtonPressed(parentView)
        // Ban gives true, Suspend gives true, Warning gives false.
        handler.dismiss(message !is ModerationMessage.Warning)
    }

    /**
     * Only a suspension with an end date gets the dated status and its date as parameter; Suspend
     * with endDate null gets the plain status and no parameter. All three use one explanation
     * text.
     */
    private fun messageInfoOf(m: ModerationMessage): MessageInfo = when (m) {
        is ModerationMessage.Ban -> MessageInfo(
            R.string.moderation_ban_title, R.string.moderation_ban_status, null, R.string.moderation_explanation,
        )
        is ModerationMessage.Suspend -> MessageInfo(
            R.string.moderation_suspend_title,
            if (m.endDate != null) R.string.moderation_suspend_status_until else R.string.moderation_suspend_status,
            m.endDate,
            R.string.moderation_explanation,
        )
        is ModerationMessage.Warning -> MessageInfo(
            R.string.moderation_warning_title, R.string.moderation_warning_status, null, R.string.moderation_explanation,
        )
    }

    private fun buttonInfoOf(m: ModerationMessage): ButtonInfo {
        // One guidelines button is built per call and used as the secondary button for every
        // message type.
        val guidelines = Button(R.string.moderation_community_guidelines, ::openCommunityGuidelines)
        return when (m) {
            is ModerationMessage.Ban -> ButtonInfo(Button(R.string.moderation_close_game, ::closeGame), guidelines)
            is ModerationMessage.Suspend -> ButtonInfo(Button(R.string.moderation_try_again, ::checkAccessAgain), guidelines)
            is ModerationMessage.Warning -> ButtonInfo(Button(R.string.moderation_acknowledge, ::acknowledge), guidelines)
        }
    }

    /**
     * Logs as an acknowledgement like the other primary actions, then dismisses with true, the
     * same flag back gives for a ban.
     */
    private fun closeGame() {
        moderationCL.logModerationAcknowledgementButtonPressed(parentView)
        handler.dismiss(true)
    }

    /**
     * No state changes here; what happens next is up to handler.checkPlayerAccess.
     */
    private fun checkAccessAgain() {
        moderationCL.logModerationAcknowledgementButtonPressed(parentView)
        handler.checkPlayerAccess()
    }

    /** The button shows its success state, then closes the screen. */
    private fun acknowledge() {
        moderationCL.logModerationAcknowledgementButtonPressed(parentView)
        // Only the status changes here; handler is not called.
        _primaryActionStatus.value = PrimaryActionStatus.Success
    }

    private fun openCommunityGuidelines() {
        moderationCL.logViewCommunityGuidelinesButtonPressed(parentView)
        // The session is opened before the handler call so it can be ended on success or marked
        // failed when no activity can open the guidelines.
        val session = moderationCL.logNavigateStart(AppView.communityGuideline, parentView, CommandValue.SelectCommand)
        try {
            // The ucid is null when there is no user agent or no current profile, and the handler
            // then gets null.
            handler.showCommunityGuidelines(userAgent?.getCurrentProfile()?.getUcid())
            moderationCL.logNavigateEnd(session)
        } catch (e: ActivityNotFoundException) {
            // Uses a fixed text when the exception carries no message, then tells the player with
            // a toast.
            moderationCL.logNavigateFailed(session, e.message ?: "No activity for the community guidelines")
            handler.showToast(R.string.moderation_link_failed)
        }
    }
}
