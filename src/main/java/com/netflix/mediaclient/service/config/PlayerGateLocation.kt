/*
 * Converts the GraphQL gate-location enum into this enum, each constant of which carries the
 * matching logging-model ParentalGateLocation; the GraphQL UNKNOWN__ value has no counterpart and
 * converts to null.
 */
package com.netflix.mediaclient.service.config

import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd as GateLocation
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

enum class PlayerGateLocation(@get:JvmName("parentalGateLocation") val parentalGateLocation: ParentalGateLocation) {
    PRIVACY_POLICY(ParentalGateLocation.privacyPolicy),
    SDK_HELP_PAGE(ParentalGateLocation.helpPage),
    LEARN_MORE_PAGE(ParentalGateLocation.learnMore),
    IN_GAME_MENU(ParentalGateLocation.menu),
    SIGN_UP(ParentalGateLocation.signUp),
    SIGN_IN(ParentalGateLocation.signIn),
    RESET_PASSWORD(ParentalGateLocation.resetPassword),
    APP_OPEN(ParentalGateLocation.appOpen),
    API_INITIATED(ParentalGateLocation.apiInitiated);

    companion object {
        @JvmStatic
        fun fromResetEnd(resetEnd: GateLocation): PlayerGateLocation? = when (resetEnd) {
            GateLocation.PRIVACY_POLICY -> PRIVACY_POLICY
            GateLocation.SDK_HELP_PAGE -> SDK_HELP_PAGE
            GateLocation.LEARN_MORE_PAGE -> LEARN_MORE_PAGE
            GateLocation.IN_GAME_MENU -> IN_GAME_MENU
            GateLocation.SIGN_UP -> SIGN_UP
            GateLocation.SIGN_IN -> SIGN_IN
            GateLocation.RESET_PASSWORD -> RESET_PASSWORD
            GateLocation.APP_OPEN -> APP_OPEN
            GateLocation.UNKNOWN__ -> null
        }
    }
}
