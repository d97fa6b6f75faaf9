/*
 * Holds fixed design tokens as enums nested in grouping objects. Colour enums implement
 * TokenColorValue through a dark and a light value, type enums implement TokenTypographyValue
 * through a size and a weight, and dimension enums implement TokenDimensionValue through one
 * float. Composables take an entry by name and resolve it against a theme: HawkinsInputPinCode,
 * for example, picks a Token.Color hint and border pair for each validation state and calls
 * resolve(theme) on the border. No state is shared, since every entry is a constant. Many entries
 * in different objects repeat the same values but stay separate constants, so retuning one leaves
 * the rest as they are.
 */
package com.netflix.hawkins.consumer.tokens

// Token tables: each entry carries its dark and light colour, its type style or its size.
object ColorToken {
    /**
     * Each entry hands its two values to the constructor, whose override vals satisfy
     * TokenColorValue, so a new entry must give both. High and Low hold the same pair, so which
     * one a caller takes shows no difference until one of them is changed.
     */
    enum class Divider(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        High(0xFF404040, 0xFFD6D6D6),
        Low(0xFF404040, 0xFFD6D6D6),
    }
    /**
     * Available holds the same pair as the success entries in Token.Color, and Away the same pair
     * as the warning entries, but changing one does not carry over to the other.
     */
    enum class Presence(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Available(0xFF46D369, 0xFF1E7B34),
        Away(0xFFF5C518, 0xFF8A6D00),
    }
    enum class Semantic(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Background(0xFF141414, 0xFFFFFFFF),
        ButtonContent(0xFFFFFFFF, 0xFF000000),
    }
}

/**
 * Backdrop.Scrim and Background.Scrim below hold equal values but belong to different enum types,
 * so a when over one type never matches an entry of the other.
 */
object ColorTokens {
    enum class Backdrop(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Base(0x99000000, 0x66000000),
        Scrim(0x99000000, 0x66000000),
    }
    /**
     * Default, Page and Primary are three names for one pair and are equal only in value:
     * comparing them with == is false, because enum equality goes by entry.
     */
    enum class Background(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Default(0xFF141414, 0xFFFFFFFF),
        Page(0xFF141414, 0xFFFFFFFF),
        Primary(0xFF141414, 0xFFFFFFFF),
        Scrim(0x99000000, 0x66000000),
    }
    enum class Content(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Transparent(0x00000000, 0x00000000),
    }
    enum class Surface(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        BottomSheet(0xFF141414, 0xFFFFFFFF),
    }
}

/**
 * Holds one colour enum and one type enum, kept apart so that a colour cannot be passed where a
 * TokenTypographyValue is expected.
 */
object DesignToken {
    enum class TextColor(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Description(0xFFB3B3B3, 0xFF595959),
    }
    /**
     * LabelFloating and LabelResting share (14, 500), so any difference between the two label
     * states must come from elsewhere than this table.
     */
    enum class Typography(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        InputText(16, 400),
        LabelFloating(14, 500),
        LabelResting(14, 500),
        SupportingText(12, 400),
    }
}

object DesignTokens {
    enum class Colors(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        backgroundLevel0(0xFF141414, 0xFFFFFFFF),
        inverseBackground(0xFF141414, 0xFFFFFFFF),
        onBackground(0xFFFFFFFF, 0xFF000000),
        onInverseBackground(0xFF000000, 0xFFFFFFFF),
        shadowDefault(0x99000000, 0x66000000),
    }
    /**
     * Entry names are lower camel case and must be written that way, for example
     * DesignTokens.TypeStyles.bodyLarge. Each Large and Medium pair holds equal values; bodySmall
     * drops the size from 16 to 12 at the same weight of 400.
     */
    enum class TypeStyles(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        bodyLarge(16, 400),
        bodyMedium(16, 400),
        bodySmall(12, 400),
        displayLarge(36, 700),
        displayMedium(36, 700),
        headlineLarge(20, 700),
        headlineMedium(20, 700),
        labelLarge(14, 500),
        labelMedium(14, 500),
        titleLarge(20, 700),
        titleMedium(20, 700),
    }
}

object HawkinsColorToken {
    enum class Background(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Indicator(0xFF141414, 0xFFFFFFFF),
        Row(0xFF141414, 0xFFFFFFFF),
    }
}

object HawkinsColors {
    enum class Background(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Control(0xFF141414, 0xFFFFFFFF),
        Surface(0xFF141414, 0xFFFFFFFF),
    }
}

/**
 * Color and Colors are two separate enums in this object; code that names the wrong one fails to
 * compile rather than quietly picking another entry.
 */
object HawkinsToken {
    enum class Color(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Background(0xFF141414, 0xFFFFFFFF),
        ButtonForeground(0xFFFFFFFF, 0xFF000000),
        Foreground(0xFFFFFFFF, 0xFF000000),
        StatusDot(0xFFB3B3B3, 0xFF595959),
    }
    enum class Colors(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        SectionTitleText(0xFFFFFFFF, 0xFF000000),
        SheetBackground(0xFF141414, 0xFFFFFFFF),
    }
    enum class Typography(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        Body(16, 400),
        ButtonLabel(14, 500),
        Label(14, 500),
        SectionTitle(20, 700),
        Title(20, 700),
    }
}

/**
 * The largest group; its enums Color, ColorToken, Colors, TextColor and color all implement
 * TokenColorValue, and several of them repeat entry names such as Primary or TitleText with the
 * same values.
 */
object HawkinsTokens {
    enum class Color(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Emphasis(0xFFFFFFFF, 0xFF000000),
        Foreground(0xFFFFFFFF, 0xFF000000),
        Primary(0xFFFFFFFF, 0xFF000000),
        Secondary(0xFFB3B3B3, 0xFF595959),
        TitleText(0xFFFFFFFF, 0xFF000000),
        TopAppBar(0xFF141414, 0xFFFFFFFF),
    }
    enum class ColorGroup(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Background(0xFF141414, 0xFFFFFFFF),
        Border(0xFF404040, 0xFFD6D6D6),
    }
    /**
     * ProgressBrand holds one value for both the dark and the light slot, so it resolves to one
     * colour whatever the theme.
     */
    enum class ColorToken(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        CardBackground(0xFF141414, 0xFFFFFFFF),
        ProgressBrand(0xFFE50914, 0xFFE50914),
        ProgressStandard(0xFFFFFFFF, 0xFF000000),
        ScaffoldContainer(0xFF141414, 0xFFFFFFFF),
        ScaffoldContent(0xFFFFFFFF, 0xFF000000),
        SheetBackground(0xFF141414, 0xFFFFFFFF),
        SheetButtonBackground(0xFF141414, 0xFFFFFFFF),
        SheetButtonForeground(0xFFFFFFFF, 0xFF000000),
        SheetButtonForegroundDisabled(0xFF808080, 0xFF9E9E9E),
        SheetButtonRipple(0x33FFFFFF, 0x33000000),
        TextPrimary(0xFFFFFFFF, 0xFF000000),
        TextSecondary(0xFFB3B3B3, 0xFF595959),
    }
    /**
     * Holds 27 entries; reordering them changes their ordinal and the order of values() but
     * nothing a name lookup returns.
     */
    enum class Colors(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        CardBackground(0xFF141414, 0xFFFFFFFF),
        CardIcon(0xFFFFFFFF, 0xFF000000),
        CircleFill(0xFF141414, 0xFFFFFFFF),
        ContentSecondary(0xFFB3B3B3, 0xFF595959),
        Description(0xFFB3B3B3, 0xFF595959),
        DescriptionText(0xFFB3B3B3, 0xFF595959),
        DialogBorder(0xFF404040, 0xFFD6D6D6),
        DialogContainer(0xFF141414, 0xFFFFFFFF),
        DialogContent(0xFFFFFFFF, 0xFF000000),
        HandleForeground(0xFFFFFFFF, 0xFF000000),
        Icon(0xFFFFFFFF, 0xFF000000),
        IconSecondary(0xFFB3B3B3, 0xFF595959),
        InteractiveDestructive(0xFFE50914, 0xFFB00710),
        OfflineIndicator(0xFFB3B3B3, 0xFF595959),
        OfflineIndicatorRing(0xFF404040, 0xFFD6D6D6),
        OfflineStatusText(0xFFB3B3B3, 0xFF595959),
        OnlineIndicator(0xFF46D369, 0xFF1E7B34),
        PlaceholderBackground(0xFF2E2E2E, 0xFFE0E0E0),
        PlayingStatusText(0xFFB3B3B3, 0xFF595959),
        Primary(0xFFFFFFFF, 0xFF000000),
        ProfileNameText(0xFFFFFFFF, 0xFF000000),
        RingStroke(0xFF404040, 0xFFD6D6D6),
        Secondary(0xFFB3B3B3, 0xFF595959),
        TagBackground(0xFF4D4D4D, 0xFFD0D0D0),
        TextPrimary(0xFFFFFFFF, 0xFF000000),
        TextSecondary(0xFFB3B3B3, 0xFF595959),
        TitleText(0xFFFFFFFF, 0xFF000000),
    }
    /**
     * Carries no values and implements none of the token interfaces, so an entry cannot stand in
     * for a colour, type or dimension token. It has the same two names as InputSize but is a
     * different type, with no conversion between them here.
     */
    enum class SpecToken {
        Small, Standard,
    }
    enum class TextColor(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Primary(0xFFFFFFFF, 0xFF000000),
    }
    /**
     * 18 names over only four distinct (size, weight) pairs: (16, 400), (12, 400), (14, 500) and
     * (20, 700).
     */
    enum class Typography(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        Body(16, 400),
        BodyMedium(16, 400),
        BodyPrimary(16, 400),
        BodySmall(12, 400),
        Caption(12, 400),
        Description(12, 400),
        HandleLabel(14, 500),
        Header(20, 700),
        Heading(20, 700),
        HeadingStrong(20, 700),
        Headline(20, 700),
        Label(14, 500),
        Primary(16, 400),
        ProfileName(16, 400),
        Secondary(16, 400),
        Status(12, 400),
        Title(20, 700),
        Toast(12, 400),
    }
    enum class TypographyToken(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        Body(16, 400),
        ButtonLabel(14, 500),
        Title(20, 700),
    }
    /**
     * Kotlin names are case-sensitive, so HawkinsTokens.color.icon and the HawkinsTokens.Color
     * enum above are separate types that live side by side.
     */
    enum class color(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        icon(0xFFFFFFFF, 0xFF000000),
    }
    /**
     * Like color above, typography is kept in lower case and is separate from
     * HawkinsTokens.Typography.
     */
    enum class typography(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        title(20, 700),
    }
}

object HawkinsTypography {
    enum class Body(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        Primary(16, 400),
        Secondary(16, 400),
    }
}

/**
 * The group that HawkinsInputPinCode reads for its frame, active, hint and digit colours and for
 * its caption style.
 */
object Token {
    /**
     * HawkinsInputPinCode maps each validation state to a Hint and Border pair of the same prefix:
     * Neutral to NeutralHint and NeutralBorder, Error to ErrorHint and ErrorBorder, and so on. For
     * Success and Warning the hint and the border hold equal values, so the message under the
     * boxes takes the boxes' frame colour.
     */
    enum class Color(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Background(0xFF141414, 0xFFFFFFFF),
        BackgroundSurface(0xFF141414, 0xFFFFFFFF),
        Body(0xFFFFFFFF, 0xFF000000),
        Border(0xFF404040, 0xFFD6D6D6),
        ButtonBackground(0xFF141414, 0xFFFFFFFF),
        ButtonText(0xFFFFFFFF, 0xFF000000),
        DialogBackground(0xFF141414, 0xFFFFFFFF),
        /**
         * DigitDefault colours every digit that HawkinsInputPinCode passes to PinCodeDigit,
         * whatever the validation state.
         */
        DigitDefault(0xFFFFFFFF, 0xFF000000),
        DigitMuted(0xFF808080, 0xFF9E9E9E),
        DisabledBorder(0xFF808080, 0xFF9E9E9E),
        DisabledHint(0xFF808080, 0xFF9E9E9E),
        ErrorBorder(0xFFE50914, 0xFFB00710),
        ErrorHint(0xFFE50914, 0xFFB00710),
        ErrorText(0xFFE50914, 0xFFB00710),
        Foreground(0xFFFFFFFF, 0xFF000000),
        ForegroundAlt(0xFFB3B3B3, 0xFF595959),
        GenreText(0xFFB3B3B3, 0xFF595959),
        Muted(0xFF808080, 0xFF9E9E9E),
        NavigationBar(0xFF141414, 0xFFFFFFFF),
        /**
         * Only the Neutral state uses this colour for the next box to fill. It holds the same pair
         * as NeutralBorder, so under Neutral that box differs only by its 2.dp border against
         * 1.dp.
         */
        NeutralActiveBorder(0xFF404040, 0xFFD6D6D6),
        NeutralBorder(0xFF404040, 0xFFD6D6D6),
        NeutralHint(0xFFB3B3B3, 0xFF595959),
        PlaceholderIcon(0xFFB3B3B3, 0xFF595959),
        Primary(0xFFFFFFFF, 0xFF000000),
        Secondary(0xFFB3B3B3, 0xFF595959),
        SecondaryText(0xFFB3B3B3, 0xFF595959),
        SectionBackground(0xFF141414, 0xFFFFFFFF),
        SectionTitle(0xFFFFFFFF, 0xFF000000),
        SheetBackground(0xFF141414, 0xFFFFFFFF),
        SuccessBorder(0xFF46D369, 0xFF1E7B34),
        SuccessHint(0xFF46D369, 0xFF1E7B34),
        Text(0xFFFFFFFF, 0xFF000000),
        TextPrimary(0xFFFFFFFF, 0xFF000000),
        TextSecondary(0xFFB3B3B3, 0xFF595959),
        Title(0xFFFFFFFF, 0xFF000000),
        ToolbarBackground(0xFF141414, 0xFFFFFFFF),
        WarningBorder(0xFFF5C518, 0xFF8A6D00),
        WarningHint(0xFFF5C518, 0xFF8A6D00),
        badgeForeground(0xFFFFFFFF, 0xFF000000),
        badgeSecondary(0xFFB3B3B3, 0xFF595959),
    }
    enum class ColorToken(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        GradientStop(0xFF141414, 0xFFFFFFFF),
    }
    enum class Colors(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        ContainerDefault(0xFF141414, 0xFFFFFFFF),
        IconSuccess(0xFF46D369, 0xFF1E7B34),
        ShimmerBase(0xFF141414, 0xFFFFFFFF),
        White(0xFFFFFFFF, 0xFF000000),
    }
    /**
     * Three families share entry suffixes: Input (12 entries), PhoneNumber (12) and TextArea (9).
     * Matching suffixes hold equal values, for example LabelHeight at 24.0 and LabelTextGap at 4.0
     * in every family.
     */
    enum class Dimension(override val value: Float) : TokenDimensionValue {
        InputFieldStatusHeight(24.0f),
        InputHelperTextHeight(24.0f),
        InputHorizontalPadding(16.0f),
        InputLabelHeight(24.0f),
        InputLabelTextGap(4.0f),
        InputNativeRowRenderSize(24.0f),
        InputNativeToPrimaryGap(8.0f),
        InputPadding(8.0f),
        InputPrimaryIconSpacing(8.0f),
        InputPrimaryToHelperTextGap(4.0f),
        InputTextHeight(24.0f),
        InputVerticalPadding(8.0f),
        /**
         * Mirrors the Input entries one for one with the same values, so a change to an Input
         * spacing does not reach the phone number field unless it is repeated here.
         */
        PhoneNumberFieldStatusHeight(24.0f),
        PhoneNumberHelperTextHeight(24.0f),
        PhoneNumberHorizontalPadding(16.0f),
        PhoneNumberLabelHeight(24.0f),
        PhoneNumberLabelTextGap(4.0f),
        PhoneNumberNativeRowRenderSize(24.0f),
        PhoneNumberNativeToPrimaryGap(8.0f),
        PhoneNumberPadding(8.0f),
        PhoneNumberPrimaryIconSpacing(8.0f),
        PhoneNumberPrimaryToHelperTextGap(4.0f),
        PhoneNumberTextHeight(24.0f),
        PhoneNumberVerticalPadding(8.0f),
        /**
         * Has no HorizontalPadding, PrimaryIconSpacing or VerticalPadding entry, so code that
         * picks a suffix for every family finds no TextArea entry for those three.
         */
        TextAreaFieldStatusHeight(24.0f),
        TextAreaHelperTextHeight(24.0f),
        TextAreaLabelHeight(24.0f),
        TextAreaLabelTextGap(4.0f),
        TextAreaNativeRowRenderSize(24.0f),
        TextAreaNativeToPrimaryGap(8.0f),
        TextAreaPadding(8.0f),
        TextAreaPrimaryToHelperTextGap(4.0f),
        TextAreaTextHeight(24.0f),
    }
    enum class Typography(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        Body(16, 400),
        ButtonLabel(14, 500),
        /**
         * HawkinsInputPinCode draws its validation message in Caption, at (12, 400). PinCodeDigit
         * instead builds its own TokenTypography of 20 or 24 at weight 500, so changes in this
         * table do not reach the digits.
         */
        Caption(12, 400),
        CardGenre(12, 400),
        CardTitle(20, 700),
        Description(12, 400),
        Headline(20, 700),
        Label(14, 500),
        RegularSm(16, 400),
        RegularXs(12, 400),
        SectionHeading(20, 700),
        SemiboldXl(20, 700),
        Title(20, 700),
        headlineSmall(20, 700),
        headlineXSmall(20, 700),
        subtitleSmall(20, 700),
    }
}

/**
 * Holds only constant tables, with no lookup logic. Typography and TypographyKey both have a Title
 * at (20, 700), but as different types.
 */
object TokenResolver {
    enum class ColorKey(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        BadgeBackground(0xFF141414, 0xFFFFFFFF),
        BodyText(0xFFFFFFFF, 0xFF000000),
        DialogBackground(0xFF141414, 0xFFFFFFFF),
        IconBackground(0xFF141414, 0xFFFFFFFF),
        TitleText(0xFFFFFFFF, 0xFF000000),
    }
    enum class Colors(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Text(0xFFFFFFFF, 0xFF000000),
    }
    enum class Typography(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        Title(20, 700),
    }
    enum class TypographyKey(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        Badge(12, 400),
        Body(16, 400),
        Title(20, 700),
    }
}

/**
 * Color holds several names for one value, such as BodyText, TextBody, TitleText and TextTitle,
 * each kept as its own constant so that a caller's choice survives a later retune of any one of
 * them.
 */
object Tokens {
    enum class Color(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        BodyText(0xFFFFFFFF, 0xFF000000),
        Border(0xFF404040, 0xFFD6D6D6),
        IconForeground(0xFFFFFFFF, 0xFF000000),
        Surface(0xFF141414, 0xFFFFFFFF),
        TextBody(0xFFFFFFFF, 0xFF000000),
        TextTitle(0xFFFFFFFF, 0xFF000000),
        TitleText(0xFFFFFFFF, 0xFF000000),
    }
    enum class ColorToken(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        LabelPrimary(0xFFFFFFFF, 0xFF000000),
        LabelPrimaryDisabled(0xFF808080, 0xFF9E9E9E),
        LabelPrimaryPressed(0xFFFFFFFF, 0xFF000000),
        LabelSecondary(0xFFB3B3B3, 0xFF595959),
        LabelSecondaryDisabled(0xFF808080, 0xFF9E9E9E),
        LabelSecondaryPressed(0xFFB3B3B3, 0xFF595959),
    }
    /**
     * The checkbox entries and Error keep separate constants even where their values match, so one
     * state's colour can be changed without moving the others.
     */
    enum class Colors(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        CheckboxChecked(0xFF46D369, 0xFF1E7B34),
        CheckboxCheckmark(0xFF46D369, 0xFF1E7B34),
        CheckboxDisabledChecked(0xFF46D369, 0xFF1E7B34),
        CheckboxDisabledUnchecked(0xFF46D369, 0xFF1E7B34),
        CheckboxUnchecked(0xFF46D369, 0xFF1E7B34),
        CheckboxUncheckedError(0xFFE50914, 0xFFB00710),
        DescriptionText(0xFFB3B3B3, 0xFF595959),
        DescriptionTextDisabled(0xFF808080, 0xFF9E9E9E),
        Error(0xFFE50914, 0xFFB00710),
        LabelText(0xFFFFFFFF, 0xFF000000),
        LabelTextDisabled(0xFF808080, 0xFF9E9E9E),
        Ripple(0x33FFFFFF, 0x33000000),
        Secondary(0xFFB3B3B3, 0xFF595959),
    }
    /**
     * Radius and Spacing implement TokenDimensionValue like Token.Dimension. PinCodeDigit does not
     * read Field; it uses its own 4.dp corner.
     */
    enum class Radius(override val value: Float) : TokenDimensionValue {
        Field(8.0f),
    }
    enum class Spacing(override val value: Float) : TokenDimensionValue {
        CheckboxErrorIconEnd(8.0f),
        CheckboxLabelGap(8.0f),
        CheckboxLabelTop(8.0f),
    }
    enum class Typography(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        Body(16, 400),
        Caption(12, 400),
        Description(12, 400),
        Label(14, 500),
        Title(20, 700),
    }
    enum class TypographyToken(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        LabelEmphasis(14, 500),
        LabelStandard(14, 500),
    }
}

/**
 * Inverse holds Default's two values swapped, so whichever of the two values a theme takes from
 * Default, it takes the other one from Inverse.
 */
object TooltipTokens {
    enum class Foreground(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Default(0xFF141414, 0xFFFFFFFF),
        Inverse(0xFFFFFFFF, 0xFF141414),
    }
    /**
     * Background and Typography hold the same pair as Foreground.Default; Shadow holds the same
     * pair as the Scrim entries in ColorTokens.
     */
    enum class Surface(override val darkArgb: Long, override val lightArgb: Long) : TokenColorValue {
        Background(0xFF141414, 0xFFFFFFFF),
        Shadow(0x99000000, 0x66000000),
        Typography(0xFF141414, 0xFFFFFFFF),
    }
}

/**
 * Inside objects such as Token or Tokens, the bare name Typography means their own nested enum.
 * Elsewhere in this package it means this object, so its entries are written
 * Typography.Body.Standard.
 */
object Typography {
    enum class Body(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        Standard(16, 400),
    }
    enum class Heading(override val sizeSp: Int, override val weight: Int) : TokenTypographyValue {
        SectionTitle(20, 700),
    }
}
