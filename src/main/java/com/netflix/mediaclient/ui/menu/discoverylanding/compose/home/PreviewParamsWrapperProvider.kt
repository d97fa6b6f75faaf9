/*
 * Supplies the list of parameter sets that Compose preview tooling uses to render the landscape
 * discovery home in several user and screen states. Each entry sets a user type and overrides at
 * most one other field, such as guest mode, social feature flags, internet state or discovery view
 * state. Every field an entry leaves out keeps the default from DiscoveryHomeLandscapeParameters,
 * so previews differ only in what is set here.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Provide previews for multiple states
 */
internal class PreviewParamsWrapperProvider : PreviewParameterProvider<DiscoveryHomeLandscapeParameters> {

    /**
     * The tooling renders one preview for each element of this sequence, in order. The entries
     * cover members, guests with guest mode on and off, and registered guests. Other entries show
     * empty SocialFeatureFlags, an OFFLINE internet state, and a DiscoveryViewState built from
     * null and LoadingState.ERROR.
     */
    override val values: Sequence<DiscoveryHomeLandscapeParameters> =
        sequenceOf(
            DiscoveryHomeLandscapeParameters(
                userType = UserType.MEMBER,
            ),
            DiscoveryHomeLandscapeParameters(
                userType = UserType.GUEST,
            ),

            DiscoveryHomeLandscapeParameters(
                userType = UserType.GUEST,
                isGuestModeEnabled = false,
            ),
            DiscoveryHomeLandscapeParameters(
                userType = UserType.REGISTERED_GUEST,
            ),

            DiscoveryHomeLandscapeParameters(
                userType = UserType.MEMBER,
                socialFeatureFlags = SocialFeatureFlags(),
            ),
            DiscoveryHomeLandscapeParameters(
                userType = UserType.GUEST,
                socialFeatureFlags = SocialFeatureFlags(),
            ),

            DiscoveryHomeLandscapeParameters(
                userType = UserType.MEMBER,
                internetState = InternetState.OFFLINE,
            ),

            DiscoveryHomeLandscapeParameters(
                userType = UserType.GUEST,
            ),

            DiscoveryHomeLandscapeParameters(
                userType = UserType.MEMBER,
                discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR),
            ),

            DiscoveryHomeLandscapeParameters(
                userType = UserType.MEMBER,
                socialFeatureFlags = SocialFeatureFlags(),
            ),
            DiscoveryHomeLandscapeParameters(
                userType = UserType.GUEST,
                socialFeatureFlags = SocialFeatureFlags(),
            ),

            DiscoveryHomeLandscapeParameters(
                userType = UserType.MEMBER,
                internetState = InternetState.OFFLINE,
            ),
            DiscoveryHomeLandscapeParameters(
                userType = UserType.MEMBER,
                discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR),
            ),
        )
}
