package com.netflix.hawkins.consumer.component.input

import com.netflix.hawkins.consumer.tokens.Token

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The layout dimensions of each kind of input.
 *
 * [horizontalPadding], [verticalPadding] and [primaryIconSpacing] default to zero.
 */
enum class InputType(
    val labelTextGap: Dp,
    val textHeight: Dp,
    val fieldStatusHeight: Dp,
    val helperTextHeight: Dp,
    val nativeRowRenderSize: Dp,
    val nativeToPrimaryGap: Dp,
    val primaryToHelperTextGap: Dp,
    val labelHeight: Dp,
    val padding: Dp,
    val horizontalPadding: Dp = Dp(0f),
    val verticalPadding: Dp = Dp(0f),
    val primaryIconSpacing: Dp = Dp(0f),
    val borderWidth: Dp = 1.dp,
    val cornerRadius: Dp = 4.dp,
) {
    /**
     * Every value, including the zero defaults, is a Dp, so all twelve fields of every
     * entry come from the same call. Input fills each field from its own Input* token.
     */
    Input(
        labelTextGap = Dp(Token.Dimension.InputLabelTextGap.value),
        textHeight = Dp(Token.Dimension.InputTextHeight.value),
        fieldStatusHeight = Dp(Token.Dimension.InputFieldStatusHeight.value),
        helperTextHeight = Dp(Token.Dimension.InputHelperTextHeight.value),
        nativeRowRenderSize = Dp(Token.Dimension.InputNativeRowRenderSize.value),
        nativeToPrimaryGap = Dp(Token.Dimension.InputNativeToPrimaryGap.value),
        primaryToHelperTextGap = Dp(Token.Dimension.InputPrimaryToHelperTextGap.value),
        labelHeight = Dp(Token.Dimension.InputLabelHeight.value),
        padding = Dp(Token.Dimension.InputPadding.value),
        horizontalPadding = Dp(Token.Dimension.InputHorizontalPadding.value),
        verticalPadding = Dp(Token.Dimension.InputVerticalPadding.value),
        primaryIconSpacing = Dp(Token.Dimension.InputPrimaryIconSpacing.value)
    ),
    /**
     * Same shape as Input, but every field reads the matching PhoneNumber* token. Changing one of
     * those tokens affects only this entry.
     */
    InputPhoneNumber(
        labelTextGap = Dp(Token.Dimension.PhoneNumberLabelTextGap.value),
        textHeight = Dp(Token.Dimension.PhoneNumberTextHeight.value),
        fieldStatusHeight = Dp(Token.Dimension.PhoneNumberFieldStatusHeight.value),
        helperTextHeight = Dp(Token.Dimension.PhoneNumberHelperTextHeight.value),
        nativeRowRenderSize = Dp(Token.Dimension.PhoneNumberNativeRowRenderSize.value),
        nativeToPrimaryGap = Dp(Token.Dimension.PhoneNumberNativeToPrimaryGap.value),
        primaryToHelperTextGap = Dp(Token.Dimension.PhoneNumberPrimaryToHelperTextGap.value),
        labelHeight = Dp(Token.Dimension.PhoneNumberLabelHeight.value),
        padding = Dp(Token.Dimension.PhoneNumberPadding.value),
        horizontalPadding = Dp(Token.Dimension.PhoneNumberHorizontalPadding.value),
        verticalPadding = Dp(Token.Dimension.PhoneNumberVerticalPadding.value),
        primaryIconSpacing = Dp(Token.Dimension.PhoneNumberPrimaryIconSpacing.value)
    ),
    /**
     * InputTextArea passes no horizontalPadding, verticalPadding or primaryIconSpacing, so those
     * stay at Dp(0f). A TextArea token for any of them takes effect only once it is passed here
     * explicitly.
     */
    InputTextArea(
        labelTextGap = Dp(Token.Dimension.TextAreaLabelTextGap.value),
        textHeight = Dp(Token.Dimension.TextAreaTextHeight.value),
        fieldStatusHeight = Dp(Token.Dimension.TextAreaFieldStatusHeight.value),
        helperTextHeight = Dp(Token.Dimension.TextAreaHelperTextHeight.value),
        nativeRowRenderSize = Dp(Token.Dimension.TextAreaNativeRowRenderSize.value),
        nativeToPrimaryGap = Dp(Token.Dimension.TextAreaNativeToPrimaryGap.value),
        primaryToHelperTextGap = Dp(Token.Dimension.TextAreaPrimaryToHelperTextGap.value),
        labelHeight = Dp(Token.Dimension.TextAreaLabelHeight.value),
        padding = Dp(Token.Dimension.TextAreaPadding.value)
    )
}
