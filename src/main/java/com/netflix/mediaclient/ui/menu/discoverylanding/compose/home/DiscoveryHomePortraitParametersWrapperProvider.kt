/*
 * Supplies the list of `DiscoveryHomePortraitParameters` cases that Compose tooling renders as
 * separate previews of the portrait discovery home. Each case sets only the arguments it varies,
 * such as user type, a disabled navigation or account-creation flag, social feature flags, offline
 * state or an error loading state. Every other argument falls back to the constructor defaults.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

/**
 * Kept private because it is only meant to be referenced from a preview annotation in this
 * package.
 */
private class DiscoveryHomePortraitParametersWrapperProvider : PreviewParameterProvider<DiscoveryHomePortraitParameters> {

    /**
     * The sequence is read in order and yields 15 cases, one preview each. The error cases build a
     * `DiscoveryViewState` whose first positional argument is null and whose `loadingState` is
     * ERROR. This lets the home screen be previewed with no loaded content.
     */
    override val values = sequenceOf(
        DiscoveryHomePortraitParameters(userType = UserType.MEMBER),
        DiscoveryHomePortraitParameters(
            userType = UserType.MEMBER,
            canProfileNavigateToUser = false
        ),
        DiscoveryHomePortraitParameters(userType = UserType.GUEST),
        DiscoveryHomePortraitParameters(
            userType = UserType.GUEST,
            canTriggerAccountCreation = false,
        ),
        DiscoveryHomePortraitParameters(
            userType = UserType.REGISTERED_GUEST,
            isSignedOutTitle = true
        ),
        DiscoveryHomePortraitParameters(userType = UserType.REGISTERED_GUEST),
        DiscoveryHomePortraitParameters(
            userType = UserType.MEMBER,
            features = SocialFeatureFlags(),
        ),
        DiscoveryHomePortraitParameters(
            userType = UserType.GUEST,
            features = SocialFeatureFlags(),
        ),
        DiscoveryHomePortraitParameters(
            userType = UserType.MEMBER,
            internetState = InternetState.OFFLINE,
        ),
        DiscoveryHomePortraitParameters(
            userType = UserType.GUEST,
        ),
        DiscoveryHomePortraitParameters(
            userType = UserType.MEMBER,
            discoveryViewState = DiscoveryViewState(
                null,
                loadingState = LoadingState.ERROR,
            ),
        ),
        DiscoveryHomePortraitParameters(
            userType = UserType.MEMBER,
            features = SocialFeatureFlags(),
        ),
        DiscoveryHomePortraitParameters(
            userType = UserType.GUEST,
            features = SocialFeatureFlags(),
        ),
        DiscoveryHomePortraitParameters(
            userType = UserType.MEMBER,
            internetState = InternetState.OFFLINE
        ),
        DiscoveryHomePortraitParameters(
            userType = UserType.MEMBER,
            discoveryViewState = DiscoveryViewState(
                null,
                loadingState = LoadingState.ERROR,
            ),
        ),
    )
}
