/*
 * Describes a closed set of icons, each a singleton object holding a name string, a category and
 * four drawable resource IDs, one per size from extra small to large. Because the class is sealed,
 * a `when` over MetricIcon can cover Eye, Profiles and ShieldCheckmark without an else branch.
 * Each object defines its own equality, hash and string form, so instances compare by type and
 * hash to a constant.
 */
package com.netflix.hawkins.consumer.component.icons

import com.netflix.nfgsdk.R

/**
 * Hawkins icon with its name, its category and one drawable for each of four sizes.
 */
sealed class MetricIcon(
    val name: String,
    val category: MetricCategory,
    val extraSmall: Int,
    val small: Int,
    val medium: Int,
    val large: Int,
) {
    /**
     * Grouping for icons; each icon object picks exactly one constant, for example Eye uses TOGGLE
     * and Profiles uses USER.
     */
    enum class MetricCategory {
        COMMERCE, ENVIRONMENT, FILE, FILM, MEDIA_PLAYER_CONTROLS, NAVIGATION, OBJECT, OPERATIONS, TECHNOLOGY, TIME, TOGGLE, USER
    }

    object Eye : MetricIcon(
        name = "eye",
        category = MetricCategory.TOGGLE,
        extraSmall = R.drawable.ej_hawkins_eye_extra_small,
        small = R.drawable.ej_hawkins_eye_small,
        medium = R.drawable.ej_hawkins_eye_medium,
        large = R.drawable.ej_hawkins_eye_large,
    ) {
        /**
         * True only for the same object or another Eye; since Eye is a singleton object, both
         * cases mean the same instance.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Eye

        /**
         * Fixed constant, so the hash stays consistent with equals on every run.
         */
        override fun hashCode(): Int = -594051978

        /**
         * Returns a fixed string, not `name`, so code that needs the icon's identifier should read
         * `name` instead.
         */
        override fun toString(): String = "getMetric"
    }

    object Profiles : MetricIcon(
        name = "profiles",
        category = MetricCategory.USER,
        extraSmall = R.drawable.ej_hawkins_profiles_extra_small,
        small = R.drawable.ej_hawkins_profiles_small,
        medium = R.drawable.ej_hawkins_profiles_medium,
        large = R.drawable.ej_hawkins_profiles_large,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is Profiles

        override fun hashCode(): Int = -414032699

        override fun toString(): String = "diff"
    }

    object ShieldCheckmark : MetricIcon(
        name = "shield-checkmark",
        category = MetricCategory.FILE,
        extraSmall = R.drawable.ej_hawkins_shield_checkmark_extra_small,
        small = R.drawable.ej_hawkins_shield_checkmark_small,
        medium = R.drawable.ej_hawkins_shield_checkmark_medium,
        large = R.drawable.ej_hawkins_shield_checkmark_large,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is ShieldCheckmark

        override fun hashCode(): Int = -1821040335

        override fun toString(): String = "set"
    }

    /**
     * An empty companion still lets extension functions be declared on MetricIcon.Companion.
     */
    companion object
}
