/*
 * Answers two post-sign-in questions from one navigation value. A null value, as when the config
 * gives none, makes both answers false, and NONE does the same.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError as NgpPostLoginNavigation

/**
 * Whether the profile gate or the profile menu shows after sign-in even when the profile is ready,
 * read from the SDK config's post-login navigation (PROFILE_GATE, DISCOVERY_HOME or NONE).
 */
class ProfileGateConfig(private val navigation: NgpPostLoginNavigation?) {
    fun shouldAlwaysShowProfileGate(): Boolean = navigation == NgpPostLoginNavigation.PROFILE_GATE

    fun shouldShowProfileMenu(): Boolean = navigation == NgpPostLoginNavigation.DISCOVERY_HOME
}
