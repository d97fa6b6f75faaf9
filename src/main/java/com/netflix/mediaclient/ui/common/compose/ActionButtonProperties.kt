package com.netflix.mediaclient.ui.common.compose

/**
 * @param invisibleWhenShowingSuccess true if button should not be visible when showing success
 * @param invisibleWhenShowingLoading true if button should not be visible when showing loading
 * @param hideTextWhenShowingSuccess true if text should not be visible when showing success
 * @param hideTextWhenShowingLoading true if text should not be visible when showing loading
 */
data class ActionButtonProperties(
    val invisibleWhenShowingSuccess: Boolean = false,
    val invisibleWhenShowingLoading: Boolean = false,
    val hideTextWhenShowingSuccess: Boolean = false,
    val hideTextWhenShowingLoading: Boolean = false,
    /** A row's compact button: the row gives it its small size. */
    val isCompact: Boolean = false,
)
