/*
 * Maps a country code to a drawable resource id; the code argument is ignored, so every call
 * returns the same resource.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import androidx.annotation.DrawableRes
import com.netflix.nfgsdk.R

/**
 * The flag image of a country. The flag art is not in the build: every country shows the one
 * placeholder flag.
 */
object CountryFlagUtils {
    @DrawableRes
    fun getCountryFlagAssetUrl(countryCode: String): Int = R.drawable.auth_country_flag_placeholder
}
