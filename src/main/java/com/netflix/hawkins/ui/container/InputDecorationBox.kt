/*
 * Builds the bordered decoration around a text input. Two static composition locals carry the
 * container type and input style down the tree, and the two Provide functions set them for a
 * subtree. InputDecorationBox reads both locals and hands them, together with its slot lambdas and
 * a ContainerBox slot, to InputFieldLayout. ContainerBox draws the border, taking width and corner
 * radius from the container type and color from the supplied colors and interaction state. With no
 * enclosing provider, the defaults are Standard style and Input type.
 */
package com.netflix.hawkins.ui.container

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import com.netflix.hawkins.consumer.component.input.InputSize as InputStyle
import com.netflix.hawkins.consumer.component.input.InputType as ContainerType
import com.netflix.hawkins.foundation.textfield.InputFieldLayout
import com.netflix.hawkins.ui.textfield.TextInputColors as ContainerColors

/**
 * Static locals do not track individual readers, so changing a provided value recomposes the whole
 * content of the provider; that suits values that rarely change.
 */
private val LocalInputStyle: ProvidableCompositionLocal<InputStyle> = staticCompositionLocalOf { defaultInputStyle() }
private val LocalContainerType: ProvidableCompositionLocal<ContainerType> = staticCompositionLocalOf { defaultContainerType() }

@Composable
public fun ProvideContainerType(orientation: ContainerType = ContainerType.Input, content: @Composable () -> Unit) {
    // Despite the parameter name, the value is a container type, and only composables inside
    // content see it.
    CompositionLocalProvider(LocalContainerType provides orientation, content = content)
}

@Composable
public fun ProvideInputStyle(orientation: InputStyle = InputStyle.Standard, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalInputStyle provides orientation, content = content)
}

@Composable
public fun InputDecorationBox(
    destinationInteractionSource: InteractionSource,
    destinationPadding: PaddingValues,
    effectMetrics: ContainerColors,
    includeDisabledStateEffect: Boolean,
    destinationDoubleTap: @Composable () -> Unit,
    destinationTap: (@Composable (modifier: Modifier) -> Unit)?,
    destinationPress: (@Composable () -> Unit)?,
    destinationRelease: (@Composable () -> Unit)?,
    destinationHold: (@Composable () -> Unit)?,
    destinationVolumeUp: (@Composable () -> Unit)?,
    destinationVolumeDown: (@Composable () -> Unit)?,
    destinationSwipe: (@Composable () -> Unit)?,
    destinationButtonTouchExtension: Float,
    destinationCornerShape: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    includeInteractionEffect: Boolean = false
) {
    // Arguments are positional, so their order must match InputFieldLayout's parameter list, not
    // this function's own order.
    InputFieldLayout(
        destinationDoubleTap,
        destinationPress,
        destinationTap,
        destinationRelease,
        destinationHold,
        destinationVolumeUp,
        destinationVolumeDown,
        includeDisabledStateEffect,
        destinationButtonTouchExtension,
        {
            // ContainerBox reads LocalContainerType itself, so its border uses the same provided
            // type passed to InputFieldLayout below.
            ContainerBox(
                effectMetrics,
                isClickable,
                includeInteractionEffect,
                destinationInteractionSource,
                destinationCornerShape
            )
        },
        destinationSwipe,
        destinationPadding,
        LocalContainerType.current,
        LocalInputStyle.current,
        modifier
    )
}

// Bordered container whose width and corner radius come from the current container type
@Composable
private fun ContainerBox(
    effectMetrics: ContainerColors,
    isClickable: Boolean,
    includeInteractionEffect: Boolean,
    destinationInteractionSource: InteractionSource,
    destinationCornerShape: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .layoutId("Container")
            .border(
                LocalContainerType.current.borderWidth,
                effectMetrics.borderColor(isClickable, includeInteractionEffect, destinationInteractionSource).value,
                RoundedCornerShape(LocalContainerType.current.cornerRadius)
            ),
        propagateMinConstraints = true
    ) {
        destinationCornerShape()
    }
}

/**
 * Fallback used only when no ProvideInputStyle encloses the caller.
 */
private fun defaultInputStyle(): InputStyle {
    return InputStyle.Standard
}

private fun defaultContainerType(): ContainerType {
    return ContainerType.Input
}
