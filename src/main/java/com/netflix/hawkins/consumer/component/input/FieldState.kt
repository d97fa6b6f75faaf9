package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.netflix.hawkins.ui.textfield.TextInputColors as InputColors
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator as LoadingIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorSize as LoadingIndicatorSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * The state of a field, shown as a small icon or indicator.
 *
 * [Default] will display no additional information.
 * [Loading] will display a loading indicator.
 * [Valid], [Invalid] and [Warning] will each display their own icon.
 *
 * @param message the status text of this state, or null for states without one
 */
sealed class FieldState(
    val message: String?
) {

    /**
     * A state with a message and no indicator.
     */
    class Default(
        message: String
    ) : FieldState(message)

    /**
     * An invalid state with a message.
     */
    class Invalid(
        message: String
    ) : FieldState(message)

    /**
     * A valid state with a message.
     */
    class Valid(
        message: String
    ) : FieldState(message)

    /**
     * A warning state without a message.
     */
    class Warning : FieldState(null)

    /**
     * A loading state without a message.
     */
    class Loading : FieldState(null)

    /**
     * Prints only the subclass name, such as "Invalid". The message is left out.
     */
    override fun toString(): String = this::class.java.simpleName

    /**
     * Displays the indicator of this state, tinted by [colors].
     */
    @Composable
    public fun Content(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: MutableInteractionSource,
        colors: InputColors,
        modifier: Modifier = Modifier
    ) {
        // This lists every subclass, so a new state needs its own branch here. Default draws
        // nothing and ignores the modifier. Loading ignores colors, enabled and isError. Valid,
        // Invalid and Warning always use the small icon resource. All three take the same
        // trailingIconColor, computed from enabled, isError and interactionSource, so only the glyph tells
        // them apart, not the tint. Their null contentDescription leaves them silent to screen
        // readers, so any meaning has to come from the message.
        when (this) {
            is Default -> {
                /* Do nothing */
            }
            is Loading -> LoadingIndicator(
                modifier = modifier,
                size = LoadingIndicatorSize.Standard
            )
            is Valid -> Icon(
                painter = painterResource(id = HawkinsIcon.Valid.smallResId()),
                contentDescription = null,
                modifier = modifier,
                tint = colors.trailingIconColor(
                    enabled,
                    isError,
                    interactionSource
                )
                    .value
            )
            is Invalid -> Icon(
                painter = painterResource(id = HawkinsIcon.Invalid.smallResId()),
                contentDescription = null,
                modifier = modifier,
                tint = colors.trailingIconColor(
                    enabled,
                    isError,
                    interactionSource
                )
                    .value
            )
            is Warning -> Icon(
                painter = painterResource(id = HawkinsIcon.Warning.smallResId()),
                contentDescription = null,
                modifier = modifier,
                tint = colors.trailingIconColor(
                    enabled,
                    isError,
                    interactionSource
                )
                    .value
            )
        }
    }
}
