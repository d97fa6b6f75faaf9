package com.netflix.hawkins.consumer.component.input

import com.netflix.hawkins.consumer.tokens.Token

import l1.e_2

/**
 * The layout dimensions of each kind of input.
 *
 * [horizontalPadding], [verticalPadding] and [primaryIconSpacing] default to zero.
 */
enum class InputType(
    val labelTextGap: Float,
    val textHeight: Float,
    val fieldStatusHeight: Float,
    val helperTextHeight: Float,
    val nativeRowRenderSize: Float,
    val nativeToPrimaryGap: Float,
    val primaryToHelperTextGap: Float,
    val labelHeight: Float,
    val padding: Float,
    val horizontalPadding: Float = e_2.p(0f),
    val verticalPadding: Float = e_2.p(0f),
    val primaryIconSpacing: Float = e_2.p(0f)
) {
    /**
     * Every value, including the zero defaults, goes through e_2.p, so all twelve fields of every
     * entry come from the same call. Input fills each field from its own Input* token.
     */
    Input(
        labelTextGap = e_2.p(Token.Dimension.InputLabelTextGap.value),
        textHeight = e_2.p(Token.Dimension.InputTextHeight.value),
        fieldStatusHeight = e_2.p(Token.Dimension.InputFieldStatusHeight.value),
        helperTextHeight = e_2.p(Token.Dimension.InputHelperTextHeight.value),
        nativeRowRenderSize = e_2.p(Token.Dimension.InputNativeRowRenderSize.value),
        nativeToPrimaryGap = e_2.p(Token.Dimension.InputNativeToPrimaryGap.value),
        primaryToHelperTextGap = e_2.p(Token.Dimension.InputPrimaryToHelperTextGap.value),
        labelHeight = e_2.p(Token.Dimension.InputLabelHeight.value),
        padding = e_2.p(Token.Dimension.InputPadding.value),
        horizontalPadding = e_2.p(Token.Dimension.InputHorizontalPadding.value),
        verticalPadding = e_2.p(Token.Dimension.InputVerticalPadding.value),
        primaryIconSpacing = e_2.p(Token.Dimension.InputPrimaryIconSpacing.value)
    ),
    /**
     * Same shape as Input, but every field reads the matching PhoneNumber* token. Changing one of
     * those tokens affects only this entry.
     */
    InputPhoneNumber(
        labelTextGap = e_2.p(Token.Dimension.PhoneNumberLabelTextGap.value),
        textHeight = e_2.p(Token.Dimension.PhoneNumberTextHeight.value),
        fieldStatusHeight = e_2.p(Token.Dimension.PhoneNumberFieldStatusHeight.value),
        helperTextHeight = e_2.p(Token.Dimension.PhoneNumberHelperTextHeight.value),
        nativeRowRenderSize = e_2.p(Token.Dimension.PhoneNumberNativeRowRenderSize.value),
        nativeToPrimaryGap = e_2.p(Token.Dimension.PhoneNumberNativeToPrimaryGap.value),
        primaryToHelperTextGap = e_2.p(Token.Dimension.PhoneNumberPrimaryToHelperTextGap.value),
        labelHeight = e_2.p(Token.Dimension.PhoneNumberLabelHeight.value),
        padding = e_2.p(Token.Dimension.PhoneNumberPadding.value),
        horizontalPadding = e_2.p(Token.Dimension.PhoneNumberHorizontalPadding.value),
        verticalPadding = e_2.p(Token.Dimension.PhoneNumberVerticalPadding.value),
        primaryIconSpacing = e_2.p(Token.Dimension.PhoneNumberPrimaryIconSpacing.value)
    ),
    /**
     * InputTextArea passes no horizontalPadding, verticalPadding or primaryIconSpacing, so those
     * stay at e_2.p(0f). A TextArea token for any of them takes effect only once it is passed here
     * explicitly.
     */
    InputTextArea(
        labelTextGap = e_2.p(Token.Dimension.TextAreaLabelTextGap.value),
        textHeight = e_2.p(Token.Dimension.TextAreaTextHeight.value),
        fieldStatusHeight = e_2.p(Token.Dimension.TextAreaFieldStatusHeight.value),
        helperTextHeight = e_2.p(Token.Dimension.TextAreaHelperTextHeight.value),
        nativeRowRenderSize = e_2.p(Token.Dimension.TextAreaNativeRowRenderSize.value),
        nativeToPrimaryGap = e_2.p(Token.Dimension.TextAreaNativeToPrimaryGap.value),
        primaryToHelperTextGap = e_2.p(Token.Dimension.TextAreaPrimaryToHelperTextGap.value),
        labelHeight = e_2.p(Token.Dimension.TextAreaLabelHeight.value),
        padding = e_2.p(Token.Dimension.TextAreaPadding.value)
    )
}
