/*
 * Carries the guest welcome's texts and images as one immutable value. The second set of names are
 * getters over the same fields, so each item is stored once.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode.model

import androidx.annotation.DrawableRes

/**
 * What the guest-mode welcome shows: the description and the two buttons' words (from the login
 * configuration, else the bundled strings), the games logo's URL (null: the bundled logo) and the
 * background art for the game's client id. The screen reads them under its own names below.
 */
data class WelcomeGuestAssets(
    val guestModeDescription: String,
    val playAsGuestCta: String,
    val signInCta: String,
    val netflixGamesLogoUrl: String?,
    @DrawableRes val welcomeBackground: Int,
) {
    val descriptionMarkdown: String get() = guestModeDescription
    val playButtonText: String get() = playAsGuestCta
    val signInButtonText: String get() = signInCta
    /**
     * The background is a drawable resource id, read here as the preview image.
     */
    val gamePreviewImageId: Int get() = welcomeBackground
}
