/*
 * Ties each of the three education icon slots to one drawable resource, which callers read through
 * drawableRes.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.annotation.DrawableRes
import com.netflix.nfgsdk.R

/** The pictures beside a sheet's explanations (what blocking does), first to third. */
enum class EducationIcon(@DrawableRes val drawableRes: Int) {
    /**
     * This is ordinal 0. Reordering the entries changes their ordinals and the order that values()
     * returns.
     */
    Primary(R.drawable.social_education_icon_primary),
    Secondary(R.drawable.social_education_icon_secondary),
    Tertiary(R.drawable.social_education_icon_tertiary),
}
