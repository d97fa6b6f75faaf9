/*
 * Reads two push-consent flags from the app's preferences on every call, with nothing cached. The
 * default-flow flag is decided first by the automation string preference, parsed with toBoolean.
 * Only when that string is absent does it fall back to the boolean preference. For example, a
 * stored "TRUE" gives true and "yes" gives false.
 */
package com.netflix.fcm

import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.games.AppContextProvider

/**
 * The push-messaging consent switches the menu's about-game block reports (written from its
 * callers): whether messaging onboarding is on and whether the default push-consent flow is off,
 * as the app's preferences hold them (both off until set).
 */
object FcmConsent {
    const val PREF_MESSAGING_ONBOARDING_ENABLED = "messaging_onboarding_enabled"
    const val PREF_DEFAULT_PUSH_CONSENT_FLOW_DISABLED = "default_push_consent_flow_disabled"

    /**
     * Defaults to false when the preference was never written.
     */
    fun isMessagingOnboardingEnabled(): Boolean =
        PreferenceUtils.getBooleanPref(AppContextProvider.getAppContext(), PREF_MESSAGING_ONBOARDING_ENABLED, false)

    /** The automation harness's "automation_ngpDisableAutoPushConsent" decides when set. */
    fun isDefaultPushConsentFlowDisabled(): Boolean =
        PreferenceUtils.getStringPref(AppContextProvider.getAppContext(), "automation_ngpDisableAutoPushConsent", null)?.toBoolean()
            ?: PreferenceUtils.getBooleanPref(AppContextProvider.getAppContext(), PREF_DEFAULT_PUSH_CONSENT_FLOW_DISABLED, false)
}
