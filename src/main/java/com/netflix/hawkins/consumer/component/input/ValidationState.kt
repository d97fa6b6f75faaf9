/*
 * Models an input's validation outcome together with its message, and draws the status icon for
 * each outcome. The icon's tint comes from TextInputColors, so it follows the supporting text's
 * enabled, error and interaction state.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.ui.textfield.TextInputColors

/**
 * The validation state of an input with its message. [None] shows the message (if any) without a
 * status icon; the others show their status icon before it.
 */
sealed class ValidationState(val message: String) {
    /**
     * StatusIcon returns before drawing anything for this state, so no icon is emitted.
     */
    class None(message: String) : ValidationState(message)

    /**
     * Drawn with HawkinsIcon.Help.
     */
    class Info(message: String) : ValidationState(message)

    /**
     * Drawn with HawkinsIcon.Invalid.
     */
    class Error(message: String) : ValidationState(message)

    /**
     * Drawn with HawkinsIcon.Valid.
     */
    class Success(message: String) : ValidationState(message)

    /**
     * Drawn with HawkinsIcon.Warning.
     */
    class Warning(message: String) : ValidationState(message)

    /** The status icon of this state, tinted with the supporting-text colour of [colors]. */
    @Composable
    fun StatusIcon(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: MutableInteractionSource,
        colors: TextInputColors,
        modifier: Modifier = Modifier,
    ) {
        /**
         * For None, the early return skips the Icon call entirely, so the composable adds nothing
         * to the layout. The `when` is exhaustive, so a new state must pick an icon here.
         */
        val icon = when (this) {
            is None -> return
            is Info -> HawkinsIcon.Help
            is Error -> HawkinsIcon.Invalid
            is Success -> HawkinsIcon.Valid
            is Warning -> HawkinsIcon.Warning
        }
        /**
         * Uses the small drawable. contentDescription is null, so accessibility services skip the
         * icon. Reading `.value` on the colour State makes the tint recompose when that state
         * changes.
         */
        Icon(
            painter = painterResource(icon.smallResId()),
            contentDescription = null,
            modifier = modifier,
            tint = colors.supportingTextColor(enabled, isError, interactionSource).value,
        )
    }
}
