/*
 * Builds a design-system text field by placing the shared decoration box inside providers for the
 * chosen input size and spacing, so that nested content can read both. InputField resolves
 * padding, colors, shape and the background container from its arguments. It then passes them,
 * with the caller's text field and slots, to InputDecorationBox, marked as the plain input type.
 * The private Container paints the state-dependent container color in the given shape.
 */
package com.netflix.hawkins.ui.field

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.consumer.component.input.InputSpacing
import com.netflix.hawkins.consumer.component.input.InputType
import com.netflix.hawkins.ui.container.ProvideInputStyle as ProvideInputSize
import com.netflix.hawkins.ui.textfield.MetricsDefaults as InputFieldDefaults
import com.netflix.hawkins.ui.textfield.TextInputColors as InputFieldColors

/**
 * Decorates [textField] with the optional slots and draws it over [container].
 *
 * When a [label] is given, the content padding follows [size] and [spacing];
 * without one, the padding for unlabelled fields is used.
 */
@Composable
fun InputFieldDefaults.InputField(
  value: String,
  textField: @Composable () -> Unit,
  enabled: Boolean,
  singleLine: Boolean,
  transformation: VisualTransformation,
  interactionSource: InteractionSource,
  size: InputSize,
  spacing: InputSpacing,
  isError: Boolean = false,
  label: (@Composable () -> Unit)? = null,
  placeholder: (@Composable () -> Unit)? = null,
  leadingIcon: (@Composable () -> Unit)? = null,
  trailingIcon: (@Composable () -> Unit)? = null,
  prefix: (@Composable () -> Unit)? = null,
  suffix: (@Composable () -> Unit)? = null,
  supportingText: (@Composable () -> Unit)? = null,
  shape: Shape = this.shape,
  colors: InputFieldColors = colors(),
  contentPadding: PaddingValues = if (label == null) {
    fieldPadding
  } else {
    // This when is an expression and must be exhaustive, so Small and Standard are the only sizes;
    // each picks its own horizontal spacing.
    val horizontal = when (size) {
      InputSize.Small -> spacing.smallHorizontalPadding
      InputSize.Standard -> spacing.standardHorizontalPadding
    }
    // Every size other than Small gets the standard vertical padding; the horizontal value is
    // passed twice and the vertical value twice.
    val vertical = if (size == InputSize.Small) spacing.smallVerticalPadding else spacing.standardVerticalPadding
    contentPadding(horizontal, horizontal, vertical, vertical)
  },
  container: @Composable () -> Unit = {
    InputFieldDefaults.Container(enabled, isError, interactionSource, colors, shape)
  },
) {
  // The spacing provider wraps the size provider, so the decoration box and every slot run with
  // both in scope.
  ProvideInputSpacing(spacing) {
    ProvideInputSize(size) {
      // The size goes in through the provider and also directly as state. Kotlin evaluates
      // defaults after earlier parameters, so the default container uses the same colors, shape
      // and isError passed here, caller overrides included.
      InputDecorationBox(
        value = value,
        innerTextField = textField,
        visualTransformation = transformation,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        supportingText = supportingText,
        singleLine = singleLine,
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        contentPadding = contentPadding,
        colors = colors,
        container = container,
        state = size,
        presentationType = InputType.Input,
        shape = shape,
      )
    }
  }
}

// Fills the field's bounds with the container color for the current state.
@Composable
private fun InputFieldDefaults.Container(
  enabled: Boolean,
  isError: Boolean,
  interactionSource: InteractionSource,
  colors: InputFieldColors,
  shape: Shape = this.shape,
) {
  Box(
    Modifier.background(
      colors.containerColor(enabled, isError, interactionSource).value,
      shape
    )
  )
}

/**
 * Fixed sizes of 56 dp, 48 dp and 0 dp.
 */
val largeSize = Dp(56f)
val smallSize = Dp(48f)
val zeroSize = Dp(0f)
