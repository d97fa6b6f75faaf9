/*
 * Defines the online visibility screen's save action and its CL update. Each gets a screen-named
 * subclass that is both the base event and a member of the screen's sealed interface.
 */
package com.netflix.games.social.ui.viewmodel.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the online visibility screen asks its view model to do. */
sealed class Action : UiEvent {
    /** Save [setting] as the player's online visibility. */
    open class Save(private val setting: OnlineVisibilitySetting) : Action() {
        fun setting(): OnlineVisibilitySetting = setting
    }
}

/** The CL events of the online visibility screen. */
sealed class Metrics : ClEvent {
    /** The player picked [setting] on the screen [view]. */
    open class Update(private val setting: OnlineVisibilitySetting, private val view: AppView) : Metrics() {
        fun name(): AppView = view

        fun metric(): OnlineVisibilitySetting = setting
    }
}

/** The screen's names for its events. */
sealed interface OnlineVisibilityUiEvent : UiEvent {
    /**
     * Both an Action.Save and an OnlineVisibilityUiEvent, so a handler matching either type
     * receives it; Save is open to allow this.
     */
    class SettingSelected(setting: OnlineVisibilitySetting) : Action.Save(setting), OnlineVisibilityUiEvent
}

sealed interface OnlineVisibilityClEvent : ClEvent {
    /**
     * Likewise a Metrics.Update, where name() gives the view and metric() gives the setting.
     */
    class SettingChanged(setting: OnlineVisibilitySetting, view: AppView) : Metrics.Update(setting, view), OnlineVisibilityClEvent
}
