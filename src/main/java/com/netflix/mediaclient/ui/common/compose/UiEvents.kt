/*
 * Screens report UiEvent values to a UiEventHandler and CL events to a ClEventHandler. BaseUiEvent
 * holds the events shared by all screens, and the Empty handlers accept every event and do
 * nothing.
 */
package com.netflix.mediaclient.ui.common.compose

/** An event a screen sends to its handler. */
interface UiEvent

/**
 * A fun interface, so a lambda can stand wherever a handler is expected.
 */
fun interface UiEventHandler {
    fun onUiEvent(event: UiEvent)
}

/** Events every screen can send. */
sealed interface BaseUiEvent : UiEvent {
    data object NavigationBack : BaseUiEvent
    data object BackToGame : BaseUiEvent
    data object RetryConnectivity : BaseUiEvent

    /**
     * [uiEventOnClose] runs once the error is hidden; an [errorId] that is an event (as the social
     * screens name their errors) is that event.
     */
    data class CloseErrorDialog(val errorId: Any? = null, val uiEventOnClose: UiEvent? = errorId as? UiEvent) : BaseUiEvent
}

class EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(event: UiEvent) {}
}

/** An event logged to CL. */
interface ClEvent

fun interface ClEventHandler {
    fun onClEvent(event: ClEvent)
}

class EmptyClEventHandler : ClEventHandler {
    override fun onClEvent(event: ClEvent) {}
}

enum class PlayerAvatarSize { Mini, Big }
