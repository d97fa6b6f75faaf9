/*
 * Defines two groups of button design tokens: Button, which takes color, Dp dimension and
 * TextStyle values through its constructors and keeps them read-only, and ButtonCountdown, which
 * is created empty and filled by assigning its properties afterwards, with its dimensions held as
 * plain Floats. Both classes and their nested Colors, Dimensions and Typographies groups write
 * equals, hashCode and toString by hand, walking the fields in declaration order. An outer class
 * hands each method down to its three groups, so the result for a whole button depends on every
 * field in each group. For ButtonCountdown, the three lateinit groups, and the three lateinit
 * styles in its Typographies, must be assigned before any of these methods run, or reading them
 * throws.
 */
package com.netflix.hawkins.consumer.tokens.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Declares no members of its own in the shown code and only serves as the enclosing scope for the
 * Button and ButtonCountdown token classes, which are reached as TokenResolver.Button and
 * TokenResolver.ButtonCountdown.
 */
interface TokenResolver {

    /**
     * Holds the three token groups as vals fixed at construction. Equality is by value, not
     * identity, so two instances built separately from equal groups compare equal, hash alike and
     * can stand for each other as map keys.
     */
    class Button(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies,
    ) {

        /**
         * Compares the three groups through their own equals methods, in the same order as
         * hashCode combines them, and returns false at the first group that differs.
         */
        override fun equals(other: Any?): Boolean {
            // Comparing an instance with itself succeeds here without walking any group.
            if (this === other) return true
            // A null argument fails this check as well, so equals(null) returns false. Button is
            // final by Kotlin's default, so only Button instances can get past this line.
            if (other !is Button) return false

            if (this.colors != other.colors) return false
            if (this.dimensions != other.dimensions) return false
            if (this.typographies != other.typographies) return false

            // Reaching this line means all three groups compared equal.
            return true
        }

        /**
         * Folds the three group hashes in the same order that equals compares them. For example,
         * if the group hashes are 1, 2 and 3, the result is 31*1+2 = 33, then 33*31+3 = 1026. Int
         * overflow wraps silently, which is harmless for a hash.
         */
        override fun hashCode(): Int {
            var result = this.colors.hashCode()
            result = 31 * result + this.dimensions.hashCode()
            result = 31 * result + this.typographies.hashCode()
            return result
        }

        /**
         * Builds text of the form Button(colors=Colors(...), dimensions=Dimensions(...),
         * typographies=Typographies(...)). Each group's part comes from that group's own toString,
         * so the output lists every token of the button.
         */
        override fun toString(): String {
            return buildString {
                append("Button")
                append("(")
                append("colors=")
                // append with an object calls that object's toString, which here is the
                // hand-written Colors.toString below.
                append(this@Button.colors)
                append(", ")
                append("dimensions=")
                append(this@Button.dimensions)
                append(", ")
                append("typographies=")
                append(this@Button.typographies)
                append(")")
            }
        }

        /**
         * Holds thirty-two Color values covering borders, foregrounds and surfaces, with state
         * variants such as Disabled, Pressed and Ripple. All of them are vals, so an instance
         * never changes after construction and its hash stays stable.
         */
        class Colors(
            val borderSupplemental: Color,
            val borderSupplementalDisabled: Color,
            val borderSupplementalPressed: Color,
            val foregroundBrand: Color,
            val foregroundBrandDisabled: Color,
            val foregroundPrimary: Color,
            val foregroundPrimaryDisabled: Color,
            val foregroundSecondary: Color,
            val foregroundSecondaryDisabled: Color,
            val foregroundSupplemental: Color,
            val foregroundSupplementalDisabled: Color,
            val foregroundTertiary: Color,
            val foregroundTertiaryDisabled: Color,
            val surfaceBrand: Color,
            val surfaceBrandDisabled: Color,
            val surfaceBrandPressed: Color,
            val surfaceBrandRipple: Color,
            val surfacePrimary: Color,
            val surfacePrimaryDisabled: Color,
            val surfacePrimaryPressed: Color,
            val surfacePrimaryRipple: Color,
            val surfaceSecondary: Color,
            val surfaceSecondaryDisabled: Color,
            val surfaceSecondaryPressed: Color,
            val surfaceSecondaryRipple: Color,
            val surfaceSupplemental: Color,
            val surfaceSupplementalDisabled: Color,
            val surfaceSupplementalPressed: Color,
            val surfaceSupplementalRipple: Color,
            val surfaceTertiary: Color,
            val surfaceTertiaryPressed: Color,
            val surfaceTertiaryRipple: Color,
        ) {

            // Walks all thirty-two colors in declaration order. Color is a Compose value class
            // over a packed ULong, so each != compares those packed values.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Inside this class, Colors resolves to Button.Colors itself. A
                // ButtonCountdown.Colors is therefore never equal to this one, even where field
                // names overlap.
                if (other !is Colors) return false

                // Returns at the first color that differs, so later fields are read only when all
                // earlier ones match.
                if (this.borderSupplemental != other.borderSupplemental) return false
                if (this.borderSupplementalDisabled != other.borderSupplementalDisabled) return false
                if (this.borderSupplementalPressed != other.borderSupplementalPressed) return false
                if (this.foregroundBrand != other.foregroundBrand) return false
                if (this.foregroundBrandDisabled != other.foregroundBrandDisabled) return false
                if (this.foregroundPrimary != other.foregroundPrimary) return false
                if (this.foregroundPrimaryDisabled != other.foregroundPrimaryDisabled) return false
                if (this.foregroundSecondary != other.foregroundSecondary) return false
                if (this.foregroundSecondaryDisabled != other.foregroundSecondaryDisabled) return false
                if (this.foregroundSupplemental != other.foregroundSupplemental) return false
                if (this.foregroundSupplementalDisabled != other.foregroundSupplementalDisabled) return false
                if (this.foregroundTertiary != other.foregroundTertiary) return false
                if (this.foregroundTertiaryDisabled != other.foregroundTertiaryDisabled) return false
                if (this.surfaceBrand != other.surfaceBrand) return false
                if (this.surfaceBrandDisabled != other.surfaceBrandDisabled) return false
                if (this.surfaceBrandPressed != other.surfaceBrandPressed) return false
                if (this.surfaceBrandRipple != other.surfaceBrandRipple) return false
                if (this.surfacePrimary != other.surfacePrimary) return false
                if (this.surfacePrimaryDisabled != other.surfacePrimaryDisabled) return false
                if (this.surfacePrimaryPressed != other.surfacePrimaryPressed) return false
                if (this.surfacePrimaryRipple != other.surfacePrimaryRipple) return false
                if (this.surfaceSecondary != other.surfaceSecondary) return false
                if (this.surfaceSecondaryDisabled != other.surfaceSecondaryDisabled) return false
                if (this.surfaceSecondaryPressed != other.surfaceSecondaryPressed) return false
                if (this.surfaceSecondaryRipple != other.surfaceSecondaryRipple) return false
                if (this.surfaceSupplemental != other.surfaceSupplemental) return false
                if (this.surfaceSupplementalDisabled != other.surfaceSupplementalDisabled) return false
                if (this.surfaceSupplementalPressed != other.surfaceSupplementalPressed) return false
                if (this.surfaceSupplementalRipple != other.surfaceSupplementalRipple) return false
                if (this.surfaceTertiary != other.surfaceTertiary) return false
                if (this.surfaceTertiaryPressed != other.surfaceTertiaryPressed) return false
                if (this.surfaceTertiaryRipple != other.surfaceTertiaryRipple) return false

                // Every one of the thirty-two colors matched.
                return true
            }

            // Must list the same fields as equals, so that colors equal by equals also share a
            // hash. When adding a color, add it to equals, hashCode and toString together.
            override fun hashCode(): Int {
                // The hash starts from the first field's hash rather than from zero. Each later
                // field multiplies the running value by 31 before adding its own hash, so swapping
                // two fields' values changes the result.
                var result = this.borderSupplemental.hashCode()
                result = 31 * result + this.borderSupplementalDisabled.hashCode()
                result = 31 * result + this.borderSupplementalPressed.hashCode()
                result = 31 * result + this.foregroundBrand.hashCode()
                result = 31 * result + this.foregroundBrandDisabled.hashCode()
                result = 31 * result + this.foregroundPrimary.hashCode()
                result = 31 * result + this.foregroundPrimaryDisabled.hashCode()
                result = 31 * result + this.foregroundSecondary.hashCode()
                result = 31 * result + this.foregroundSecondaryDisabled.hashCode()
                result = 31 * result + this.foregroundSupplemental.hashCode()
                result = 31 * result + this.foregroundSupplementalDisabled.hashCode()
                result = 31 * result + this.foregroundTertiary.hashCode()
                result = 31 * result + this.foregroundTertiaryDisabled.hashCode()
                result = 31 * result + this.surfaceBrand.hashCode()
                result = 31 * result + this.surfaceBrandDisabled.hashCode()
                result = 31 * result + this.surfaceBrandPressed.hashCode()
                result = 31 * result + this.surfaceBrandRipple.hashCode()
                result = 31 * result + this.surfacePrimary.hashCode()
                result = 31 * result + this.surfacePrimaryDisabled.hashCode()
                result = 31 * result + this.surfacePrimaryPressed.hashCode()
                result = 31 * result + this.surfacePrimaryRipple.hashCode()
                result = 31 * result + this.surfaceSecondary.hashCode()
                result = 31 * result + this.surfaceSecondaryDisabled.hashCode()
                result = 31 * result + this.surfaceSecondaryPressed.hashCode()
                result = 31 * result + this.surfaceSecondaryRipple.hashCode()
                result = 31 * result + this.surfaceSupplemental.hashCode()
                result = 31 * result + this.surfaceSupplementalDisabled.hashCode()
                result = 31 * result + this.surfaceSupplementalPressed.hashCode()
                result = 31 * result + this.surfaceSupplementalRipple.hashCode()
                result = 31 * result + this.surfaceTertiary.hashCode()
                result = 31 * result + this.surfaceTertiaryPressed.hashCode()
                result = 31 * result + this.surfaceTertiaryRipple.hashCode()
                return result
            }

            // Produces Colors( followed by name=value pairs separated by ", " in declaration
            // order, closed by ). The field names are written as literal strings, so renaming a
            // property leaves its printed label unchanged unless the string is edited too.
            override fun toString(): String {
                return buildString {
                    append("Colors")
                    append("(")
                    append("borderSupplemental=")
                    // Calls toString explicitly. Appending the Color object directly would produce
                    // the same text, as the Typographies classes do.
                    append(this@Colors.borderSupplemental.toString())
                    append(", ")
                    append("borderSupplementalDisabled=")
                    append(this@Colors.borderSupplementalDisabled.toString())
                    append(", ")
                    append("borderSupplementalPressed=")
                    append(this@Colors.borderSupplementalPressed.toString())
                    append(", ")
                    append("foregroundBrand=")
                    append(this@Colors.foregroundBrand.toString())
                    append(", ")
                    append("foregroundBrandDisabled=")
                    append(this@Colors.foregroundBrandDisabled.toString())
                    append(", ")
                    append("foregroundPrimary=")
                    append(this@Colors.foregroundPrimary.toString())
                    append(", ")
                    append("foregroundPrimaryDisabled=")
                    append(this@Colors.foregroundPrimaryDisabled.toString())
                    append(", ")
                    append("foregroundSecondary=")
                    append(this@Colors.foregroundSecondary.toString())
                    append(", ")
                    append("foregroundSecondaryDisabled=")
                    append(this@Colors.foregroundSecondaryDisabled.toString())
                    append(", ")
                    append("foregroundSupplemental=")
                    append(this@Colors.foregroundSupplemental.toString())
                    append(", ")
                    append("foregroundSupplementalDisabled=")
                    append(this@Colors.foregroundSupplementalDisabled.toString())
                    append(", ")
                    append("foregroundTertiary=")
                    append(this@Colors.foregroundTertiary.toString())
                    append(", ")
                    append("foregroundTertiaryDisabled=")
                    append(this@Colors.foregroundTertiaryDisabled.toString())
                    append(", ")
                    append("surfaceBrand=")
                    append(this@Colors.surfaceBrand.toString())
                    append(", ")
                    append("surfaceBrandDisabled=")
                    append(this@Colors.surfaceBrandDisabled.toString())
                    append(", ")
                    append("surfaceBrandPressed=")
                    append(this@Colors.surfaceBrandPressed.toString())
                    append(", ")
                    append("surfaceBrandRipple=")
                    append(this@Colors.surfaceBrandRipple.toString())
                    append(", ")
                    append("surfacePrimary=")
                    append(this@Colors.surfacePrimary.toString())
                    append(", ")
                    append("surfacePrimaryDisabled=")
                    append(this@Colors.surfacePrimaryDisabled.toString())
                    append(", ")
                    append("surfacePrimaryPressed=")
                    append(this@Colors.surfacePrimaryPressed.toString())
                    append(", ")
                    append("surfacePrimaryRipple=")
                    append(this@Colors.surfacePrimaryRipple.toString())
                    append(", ")
                    append("surfaceSecondary=")
                    append(this@Colors.surfaceSecondary.toString())
                    append(", ")
                    append("surfaceSecondaryDisabled=")
                    append(this@Colors.surfaceSecondaryDisabled.toString())
                    append(", ")
                    append("surfaceSecondaryPressed=")
                    append(this@Colors.surfaceSecondaryPressed.toString())
                    append(", ")
                    append("surfaceSecondaryRipple=")
                    append(this@Colors.surfaceSecondaryRipple.toString())
                    append(", ")
                    append("surfaceSupplemental=")
                    append(this@Colors.surfaceSupplemental.toString())
                    append(", ")
                    append("surfaceSupplementalDisabled=")
                    append(this@Colors.surfaceSupplementalDisabled.toString())
                    append(", ")
                    append("surfaceSupplementalPressed=")
                    append(this@Colors.surfaceSupplementalPressed.toString())
                    append(", ")
                    append("surfaceSupplementalRipple=")
                    append(this@Colors.surfaceSupplementalRipple.toString())
                    append(", ")
                    append("surfaceTertiary=")
                    append(this@Colors.surfaceTertiary.toString())
                    append(", ")
                    append("surfaceTertiaryPressed=")
                    append(this@Colors.surfaceTertiaryPressed.toString())
                    append(", ")
                    append("surfaceTertiaryRipple=")
                    append(this@Colors.surfaceTertiaryRipple.toString())
                    // Only the last pair is followed by the closing parenthesis instead of a
                    // separator, so no comma trails it.
                    append(")")
                }
            }
        }

        /**
         * The Dp fields are compared with == and hashed with Dp.hashCode. The two must stay
         * paired: whenever == reports two values equal, hash must give both the same result. Otherwise equal
         * Dimensions can land in different hash buckets. Change both methods together, and apply
         * the same pair to any new field.
         */
        class Dimensions(
            val borderRadius: Dp,
            val borderRadiusLarge: Dp,
            val borderRadiusSmall: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBottom: Dp,
            val spaceBottomLarge: Dp,
            val spaceBottomSmall: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalLarge: Dp,
            val spaceHorizontalSmall: Dp,
            val spaceTop: Dp,
            val spaceTopLarge: Dp,
            val spaceTopSmall: Dp,
        ) {

            /**
             * Compares the fourteen Dp tokens (border radius and width, icon-text spacing, and the
             * bottom, horizontal and top spacing with their Large and Small variants) in
             * declaration order, stopping at the first difference.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Resolves to Button.Dimensions, so it never matches ButtonCountdown.Dimensions,
                // whose fields are Floats rather than Dp.
                if (other !is Dimensions) return false

                if (this.borderRadius != other.borderRadius) return false
                if (this.borderRadiusLarge != other.borderRadiusLarge) return false
                if (this.borderRadiusSmall != other.borderRadiusSmall) return false
                if (this.borderWidth != other.borderWidth) return false
                if (this.spaceBetweenIconText != other.spaceBetweenIconText) return false
                if (this.spaceBottom != other.spaceBottom) return false
                if (this.spaceBottomLarge != other.spaceBottomLarge) return false
                if (this.spaceBottomSmall != other.spaceBottomSmall) return false
                if (this.spaceHorizontal != other.spaceHorizontal) return false
                if (this.spaceHorizontalLarge != other.spaceHorizontalLarge) return false
                if (this.spaceHorizontalSmall != other.spaceHorizontalSmall) return false
                if (this.spaceTop != other.spaceTop) return false
                if (this.spaceTopLarge != other.spaceTopLarge) return false
                if (this.spaceTopSmall != other.spaceTopSmall) return false

                // All fourteen dimensions matched.
                return true
            }

            /**
             * Combines the same fourteen fields in the same order as equals, using the
             * 31-multiplier fold described for Button.hashCode.
             */
            override fun hashCode(): Int {
                var result = this.borderRadius.hashCode()
                result = 31 * result + this.borderRadiusLarge.hashCode()
                result = 31 * result + this.borderRadiusSmall.hashCode()
                result = 31 * result + this.borderWidth.hashCode()
                result = 31 * result + this.spaceBetweenIconText.hashCode()
                result = 31 * result + this.spaceBottom.hashCode()
                result = 31 * result + this.spaceBottomLarge.hashCode()
                result = 31 * result + this.spaceBottomSmall.hashCode()
                result = 31 * result + this.spaceHorizontal.hashCode()
                result = 31 * result + this.spaceHorizontalLarge.hashCode()
                result = 31 * result + this.spaceHorizontalSmall.hashCode()
                result = 31 * result + this.spaceTop.hashCode()
                result = 31 * result + this.spaceTopLarge.hashCode()
                result = 31 * result + this.spaceTopSmall.hashCode()
                return result
            }

            /**
             * Values are printed through Dp.toString, so each reads like "4.0.dp".
             */
            override fun toString(): String {
                // Lists every dimension as name=value, in the same field order that equals and
                // hashCode use.
                return buildString {
                    append("Dimensions")
                    append("(")
                    append("borderRadius=")
                    append(this@Dimensions.borderRadius.toString())
                    append(", ")
                    append("borderRadiusLarge=")
                    append(this@Dimensions.borderRadiusLarge.toString())
                    append(", ")
                    append("borderRadiusSmall=")
                    append(this@Dimensions.borderRadiusSmall.toString())
                    append(", ")
                    append("borderWidth=")
                    append(this@Dimensions.borderWidth.toString())
                    append(", ")
                    append("spaceBetweenIconText=")
                    append(this@Dimensions.spaceBetweenIconText.toString())
                    append(", ")
                    append("spaceBottom=")
                    append(this@Dimensions.spaceBottom.toString())
                    append(", ")
                    append("spaceBottomLarge=")
                    append(this@Dimensions.spaceBottomLarge.toString())
                    append(", ")
                    append("spaceBottomSmall=")
                    append(this@Dimensions.spaceBottomSmall.toString())
                    append(", ")
                    append("spaceHorizontal=")
                    append(this@Dimensions.spaceHorizontal.toString())
                    append(", ")
                    append("spaceHorizontalLarge=")
                    append(this@Dimensions.spaceHorizontalLarge.toString())
                    append(", ")
                    append("spaceHorizontalSmall=")
                    append(this@Dimensions.spaceHorizontalSmall.toString())
                    append(", ")
                    append("spaceTop=")
                    append(this@Dimensions.spaceTop.toString())
                    append(", ")
                    append("spaceTopLarge=")
                    append(this@Dimensions.spaceTopLarge.toString())
                    append(", ")
                    append("spaceTopSmall=")
                    append(this@Dimensions.spaceTopSmall.toString())
                    append(")")
                }
            }
        }

        /**
         * Holds eighteen TextStyle values: a base text style, the Brand, Primary, Secondary,
         * Supplemental and Tertiary variants, and Large and Small sizes of each.
         */
        class Typographies(
            val text: TextStyle,
            val textBrand: TextStyle,
            val textBrandLarge: TextStyle,
            val textBrandSmall: TextStyle,
            val textLarge: TextStyle,
            val textPrimary: TextStyle,
            val textPrimaryLarge: TextStyle,
            val textPrimarySmall: TextStyle,
            val textSecondary: TextStyle,
            val textSecondaryLarge: TextStyle,
            val textSecondarySmall: TextStyle,
            val textSmall: TextStyle,
            val textSupplemental: TextStyle,
            val textSupplementalLarge: TextStyle,
            val textSupplementalSmall: TextStyle,
            val textTertiary: TextStyle,
            val textTertiaryLarge: TextStyle,
            val textTertiarySmall: TextStyle,
        ) {

            /**
             * Relies on TextStyle.equals for each of the eighteen styles, returning false at the
             * first one that differs. Equality here is therefore only as fine-grained as
             * TextStyle's own comparison.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Resolves to Button.Typographies, so ButtonCountdown.Typographies never matches
                // it.
                if (other !is Typographies) return false

                if (this.text != other.text) return false
                if (this.textBrand != other.textBrand) return false
                if (this.textBrandLarge != other.textBrandLarge) return false
                if (this.textBrandSmall != other.textBrandSmall) return false
                if (this.textLarge != other.textLarge) return false
                if (this.textPrimary != other.textPrimary) return false
                if (this.textPrimaryLarge != other.textPrimaryLarge) return false
                if (this.textPrimarySmall != other.textPrimarySmall) return false
                if (this.textSecondary != other.textSecondary) return false
                if (this.textSecondaryLarge != other.textSecondaryLarge) return false
                if (this.textSecondarySmall != other.textSecondarySmall) return false
                if (this.textSmall != other.textSmall) return false
                if (this.textSupplemental != other.textSupplemental) return false
                if (this.textSupplementalLarge != other.textSupplementalLarge) return false
                if (this.textSupplementalSmall != other.textSupplementalSmall) return false
                if (this.textTertiary != other.textTertiary) return false
                if (this.textTertiaryLarge != other.textTertiaryLarge) return false
                if (this.textTertiarySmall != other.textTertiarySmall) return false

                return true
            }

            /**
             * Folds the eighteen style hashes in the same order that equals uses, so typographies
             * equal by equals also hash alike.
             */
            override fun hashCode(): Int {
                var result = this.text.hashCode()
                result = 31 * result + this.textBrand.hashCode()
                result = 31 * result + this.textBrandLarge.hashCode()
                result = 31 * result + this.textBrandSmall.hashCode()
                result = 31 * result + this.textLarge.hashCode()
                result = 31 * result + this.textPrimary.hashCode()
                result = 31 * result + this.textPrimaryLarge.hashCode()
                result = 31 * result + this.textPrimarySmall.hashCode()
                result = 31 * result + this.textSecondary.hashCode()
                result = 31 * result + this.textSecondaryLarge.hashCode()
                result = 31 * result + this.textSecondarySmall.hashCode()
                result = 31 * result + this.textSmall.hashCode()
                result = 31 * result + this.textSupplemental.hashCode()
                result = 31 * result + this.textSupplementalLarge.hashCode()
                result = 31 * result + this.textSupplementalSmall.hashCode()
                result = 31 * result + this.textTertiary.hashCode()
                result = 31 * result + this.textTertiaryLarge.hashCode()
                result = 31 * result + this.textTertiarySmall.hashCode()
                return result
            }

            /**
             * Appends each TextStyle as an object, so its text comes from TextStyle.toString. That
             * text is the same as calling toString explicitly, as the Colors classes do.
             */
            override fun toString(): String {
                return buildString {
                    append("Typographies")
                    append("(")
                    append("text=")
                    append(this@Typographies.text)
                    append(", ")
                    append("textBrand=")
                    append(this@Typographies.textBrand)
                    append(", ")
                    append("textBrandLarge=")
                    append(this@Typographies.textBrandLarge)
                    append(", ")
                    append("textBrandSmall=")
                    append(this@Typographies.textBrandSmall)
                    append(", ")
                    append("textLarge=")
                    append(this@Typographies.textLarge)
                    append(", ")
                    append("textPrimary=")
                    append(this@Typographies.textPrimary)
                    append(", ")
                    append("textPrimaryLarge=")
                    append(this@Typographies.textPrimaryLarge)
                    append(", ")
                    append("textPrimarySmall=")
                    append(this@Typographies.textPrimarySmall)
                    append(", ")
                    append("textSecondary=")
                    append(this@Typographies.textSecondary)
                    append(", ")
                    append("textSecondaryLarge=")
                    append(this@Typographies.textSecondaryLarge)
                    append(", ")
                    append("textSecondarySmall=")
                    append(this@Typographies.textSecondarySmall)
                    append(", ")
                    append("textSmall=")
                    append(this@Typographies.textSmall)
                    append(", ")
                    append("textSupplemental=")
                    append(this@Typographies.textSupplemental)
                    append(", ")
                    append("textSupplementalLarge=")
                    append(this@Typographies.textSupplementalLarge)
                    append(", ")
                    append("textSupplementalSmall=")
                    append(this@Typographies.textSupplementalSmall)
                    append(", ")
                    append("textTertiary=")
                    append(this@Typographies.textTertiary)
                    append(", ")
                    append("textTertiaryLarge=")
                    append(this@Typographies.textTertiaryLarge)
                    append(", ")
                    append("textTertiarySmall=")
                    append(this@Typographies.textTertiarySmall)
                    append(")")
                }
            }
        }
    }

    /**
     * Has no constructor parameters and is populated by assigning colors, dimensions and
     * typographies after creation. equals, hashCode and toString all read these lateinit fields,
     * so none of them may run until all three are set.
     */
    class ButtonCountdown {

        /**
         * Reading a lateinit property before it is assigned throws
         * UninitializedPropertyAccessException. This applies to each of the three groups declared
         * here.
         */
        lateinit var colors: Colors
        lateinit var dimensions: Dimensions
        lateinit var typographies: Typographies

        /**
         * Compares the three groups in order. Comparing an instance with itself returns true
         * without touching the fields. Any other comparison reads this.colors and other.colors
         * first, so an unassigned group on either side throws instead of yielding false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonCountdown) return false

            if (this.colors != other.colors) return false
            if (this.dimensions != other.dimensions) return false
            if (this.typographies != other.typographies) return false

            return true
        }

        /**
         * Recomputed on every call from the current mutable groups and fields. If an instance is
         * changed after being stored as a hash key or set element, the stored position no longer
         * matches and lookups miss it.
         */
        override fun hashCode(): Int {
            var result = this.colors.hashCode()
            result = 31 * result + this.dimensions.hashCode()
            result = 31 * result + this.typographies.hashCode()
            return result
        }

        /**
         * Reads all three lateinit groups, so printing a partly filled instance throws rather than
         * showing placeholders.
         */
        override fun toString(): String {
            return buildString {
                append("ButtonCountdown")
                append("(")
                append("colors=")
                append(this@ButtonCountdown.colors)
                append(", ")
                append("dimensions=")
                append(this@ButtonCountdown.dimensions)
                append(", ")
                append("typographies=")
                append(this@ButtonCountdown.typographies)
                append(")")
            }
        }

        /**
         * Holds ten mutable Color tokens for foreground, surface, fill and track, with pressed and
         * ripple variants. Each starts at Color(0UL), so unlike the lateinit groups this one can
         * be compared, hashed and printed before anything is assigned.
         */
        class Colors {

            /**
             * All ten colors share this same initial value, so two freshly created Colors compare
             * equal and hash alike until one of them is changed.
             */
            var foreground: Color = Color(0UL)
            var foregroundFill: Color = Color(0UL)
            var foregroundTrack: Color = Color(0UL)
            var surface: Color = Color(0UL)
            var surfaceFill: Color = Color(0UL)
            var surfaceFillPressed: Color = Color(0UL)
            var surfacePressed: Color = Color(0UL)
            var surfaceRipple: Color = Color(0UL)
            var surfaceTrack: Color = Color(0UL)
            var surfaceTrackPressed: Color = Color(0UL)

            /**
             * Walks the ten colors in declaration order and stops at the first mismatch. Inside
             * this class, Colors resolves to ButtonCountdown.Colors, so a Button.Colors never
             * matches it.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Colors) return false

                if (this.foreground != other.foreground) return false
                if (this.foregroundFill != other.foregroundFill) return false
                if (this.foregroundTrack != other.foregroundTrack) return false
                if (this.surface != other.surface) return false
                if (this.surfaceFill != other.surfaceFill) return false
                if (this.surfaceFillPressed != other.surfaceFillPressed) return false
                if (this.surfacePressed != other.surfacePressed) return false
                if (this.surfaceRipple != other.surfaceRipple) return false
                if (this.surfaceTrack != other.surfaceTrack) return false
                if (this.surfaceTrackPressed != other.surfaceTrackPressed) return false

                return true
            }

            /**
             * Uses the same field order and 31-multiplier fold as equals does with its
             * comparisons. Because the fields are vars, the value changes whenever a color is
             * reassigned.
             */
            override fun hashCode(): Int {
                var result = this.foreground.hashCode()
                result = 31 * result + this.foregroundFill.hashCode()
                result = 31 * result + this.foregroundTrack.hashCode()
                result = 31 * result + this.surface.hashCode()
                result = 31 * result + this.surfaceFill.hashCode()
                result = 31 * result + this.surfaceFillPressed.hashCode()
                result = 31 * result + this.surfacePressed.hashCode()
                result = 31 * result + this.surfaceRipple.hashCode()
                result = 31 * result + this.surfaceTrack.hashCode()
                result = 31 * result + this.surfaceTrackPressed.hashCode()
                return result
            }

            /**
             * Prints the ten colors as name=value pairs inside Colors( ), in declaration order,
             * using each Color's own toString.
             */
            override fun toString(): String {
                return buildString {
                    append("Colors")
                    append("(")
                    append("foreground=")
                    append(this@Colors.foreground.toString())
                    append(", ")
                    append("foregroundFill=")
                    append(this@Colors.foregroundFill.toString())
                    append(", ")
                    append("foregroundTrack=")
                    append(this@Colors.foregroundTrack.toString())
                    append(", ")
                    append("surface=")
                    append(this@Colors.surface.toString())
                    append(", ")
                    append("surfaceFill=")
                    append(this@Colors.surfaceFill.toString())
                    append(", ")
                    append("surfaceFillPressed=")
                    append(this@Colors.surfaceFillPressed.toString())
                    append(", ")
                    append("surfacePressed=")
                    append(this@Colors.surfacePressed.toString())
                    append(", ")
                    append("surfaceRipple=")
                    append(this@Colors.surfaceRipple.toString())
                    append(", ")
                    append("surfaceTrack=")
                    append(this@Colors.surfaceTrack.toString())
                    append(", ")
                    append("surfaceTrackPressed=")
                    append(this@Colors.surfaceTrackPressed.toString())
                    append(")")
                }
            }
        }

        /**
         * Holds thirteen spacing and radius tokens as plain Float vars starting at 0f, with no
         * unit type attached. There is no borderWidth here, unlike Button.Dimensions.
         */
        class Dimensions {

            /**
             * Every field defaults to 0f, so a new instance is fully usable before assignment and
             * two fresh instances compare equal.
             */
            var borderRadius: Float = 0f
            var borderRadiusLarge: Float = 0f
            var borderRadiusSmall: Float = 0f
            var spaceBetweenIconText: Float = 0f
            var spaceBottom: Float = 0f
            var spaceBottomLarge: Float = 0f
            var spaceBottomSmall: Float = 0f
            var spaceHorizontal: Float = 0f
            var spaceHorizontalLarge: Float = 0f
            var spaceHorizontalSmall: Float = 0f
            var spaceTop: Float = 0f
            var spaceTopLarge: Float = 0f
            var spaceTopSmall: Float = 0f

            /**
             * Compares the thirteen Floats in declaration order, stopping at the first that
             * differs. Dimensions here resolves to ButtonCountdown.Dimensions.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false

                if (this.borderRadius != other.borderRadius) return false
                if (this.borderRadiusLarge != other.borderRadiusLarge) return false
                if (this.borderRadiusSmall != other.borderRadiusSmall) return false
                if (this.spaceBetweenIconText != other.spaceBetweenIconText) return false
                if (this.spaceBottom != other.spaceBottom) return false
                if (this.spaceBottomLarge != other.spaceBottomLarge) return false
                if (this.spaceBottomSmall != other.spaceBottomSmall) return false
                if (this.spaceHorizontal != other.spaceHorizontal) return false
                if (this.spaceHorizontalLarge != other.spaceHorizontalLarge) return false
                if (this.spaceHorizontalSmall != other.spaceHorizontalSmall) return false
                if (this.spaceTop != other.spaceTop) return false
                if (this.spaceTopLarge != other.spaceTopLarge) return false
                if (this.spaceTopSmall != other.spaceTopSmall) return false

                return true
            }

            /**
             * This uses the same ==/hashCode pairing as Button.Dimensions, minus borderWidth.
             * The equality rule stated there applies here unchanged.
             */
            override fun hashCode(): Int {
                // Float.hashCode is derived from the value's bit pattern, and 0f hashes to 0. A
                // fresh instance with all defaults therefore folds to 0: 31*0+0 stays 0 through
                // every step.
                var result = this.borderRadius.hashCode()
                result = 31 * result + this.borderRadiusLarge.hashCode()
                result = 31 * result + this.borderRadiusSmall.hashCode()
                result = 31 * result + this.spaceBetweenIconText.hashCode()
                result = 31 * result + this.spaceBottom.hashCode()
                result = 31 * result + this.spaceBottomLarge.hashCode()
                result = 31 * result + this.spaceBottomSmall.hashCode()
                result = 31 * result + this.spaceHorizontal.hashCode()
                result = 31 * result + this.spaceHorizontalLarge.hashCode()
                result = 31 * result + this.spaceHorizontalSmall.hashCode()
                result = 31 * result + this.spaceTop.hashCode()
                result = 31 * result + this.spaceTopLarge.hashCode()
                result = 31 * result + this.spaceTopSmall.hashCode()
                return result
            }

            /**
             * Floats print without a unit suffix, so a field set to 4f appears as borderRadius=4.0
             * rather than as a Dp value.
             */
            override fun toString(): String {
                return buildString {
                    append("Dimensions")
                    append("(")
                    append("borderRadius=")
                    append(this@Dimensions.borderRadius.toString())
                    append(", ")
                    append("borderRadiusLarge=")
                    append(this@Dimensions.borderRadiusLarge.toString())
                    append(", ")
                    append("borderRadiusSmall=")
                    append(this@Dimensions.borderRadiusSmall.toString())
                    append(", ")
                    append("spaceBetweenIconText=")
                    append(this@Dimensions.spaceBetweenIconText.toString())
                    append(", ")
                    append("spaceBottom=")
                    append(this@Dimensions.spaceBottom.toString())
                    append(", ")
                    append("spaceBottomLarge=")
                    append(this@Dimensions.spaceBottomLarge.toString())
                    append(", ")
                    append("spaceBottomSmall=")
                    append(this@Dimensions.spaceBottomSmall.toString())
                    append(", ")
                    append("spaceHorizontal=")
                    append(this@Dimensions.spaceHorizontal.toString())
                    append(", ")
                    append("spaceHorizontalLarge=")
                    append(this@Dimensions.spaceHorizontalLarge.toString())
                    append(", ")
                    append("spaceHorizontalSmall=")
                    append(this@Dimensions.spaceHorizontalSmall.toString())
                    append(", ")
                    append("spaceTop=")
                    append(this@Dimensions.spaceTop.toString())
                    append(", ")
                    append("spaceTopLarge=")
                    append(this@Dimensions.spaceTopLarge.toString())
                    append(", ")
                    append("spaceTopSmall=")
                    append(this@Dimensions.spaceTopSmall.toString())
                    append(")")
                }
            }
        }

        /**
         * Holds three lateinit TextStyle values: the base style plus its Large and Small sizes.
         * All three must be assigned before equals, hashCode or toString is called on this group
         * or on the enclosing ButtonCountdown.
         */
        class Typographies {

            /**
             * Unlike the defaulted Colors and Dimensions fields, these styles have no initial
             * value. Reading one before assignment throws UninitializedPropertyAccessException.
             */
            lateinit var text: TextStyle
            lateinit var textLarge: TextStyle
            lateinit var textSmall: TextStyle

            /**
             * Compares text, textLarge and textSmall with TextStyle.equals. Comparing an instance
             * with itself returns before any field is read. In every other case an unassigned
             * style on either side throws.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false

                if (this.text != other.text) return false
                if (this.textLarge != other.textLarge) return false
                if (this.textSmall != other.textSmall) return false

                return true
            }

            /**
             * Combines the three style hashes in the same order that equals uses. For style hashes
             * 1, 2 and 3, the result is (31*1+2)*31+3 = 1026.
             */
            override fun hashCode(): Int {
                var result = this.text.hashCode()
                result = 31 * result + this.textLarge.hashCode()
                result = 31 * result + this.textSmall.hashCode()
                return result
            }

            /**
             * Appends each TextStyle through its own toString, giving Typographies(text=...,
             * textLarge=..., textSmall=...).
             */
            override fun toString(): String {
                return buildString {
                    append("Typographies")
                    append("(")
                    append("text=")
                    append(this@Typographies.text)
                    append(", ")
                    append("textLarge=")
                    append(this@Typographies.textLarge)
                    append(", ")
                    append("textSmall=")
                    append(this@Typographies.textSmall)
                    append(")")
                }
            }
        }
    }
}
