/*
 * Sorts a birth year into valid or one of three invalid results.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import java.util.Calendar

/** Checks a birth year against the allowed [range] of birth years (none: any past year). */
class BirthYearValidator(private val range: IntRange?) {
    fun validate(year: Int): Result = when {
        // Checked first, so a future year fails even without a range; the current year comes from
        // the device clock.
        year > Calendar.getInstance().get(Calendar.YEAR) -> Result.Invalid.FutureYear
        range == null -> Result.Valid
        // Both bounds are inclusive: with 1950..2010, 1949 is TooOld, 2011 is TooYoung and 2010 is
        // Valid.
        year < range.first -> Result.Invalid.TooOld
        year > range.last -> Result.Invalid.TooYoung
        else -> Result.Valid
    }

    sealed interface Result {
        object Valid : Result

        sealed interface Invalid : Result {
            object FutureYear : Invalid
            object TooOld : Invalid
            object TooYoung : Invalid
        }
    }
}
