package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 *  Union of the Pinot action types
 */
class PinotAction {
	companion object {
		/**
		 * A response typename outside these thirty-two members matches no member fragment.
		 * PinotGetMobileAppAction is one of the members, so fragments on its interfaces can also
		 * apply within this union.
		 */
		val type: UnionType = UnionType(
			"PinotAction",
			getLegacyGamerProfileId.type,
			getShouldScrubData.type,
			getDeviceOSVersion.type,
			SelectProfileCommand.type,
			fromValue.type,
			PlayerAccessEvent.type(),
			unregisterEventHandler.type,
			AccessApi.type,
			registerEventHandler.type,
			Location.type,
			hideNetflixAccessButton.type,
			showNetflixAccessUIIfNecessary.type,
			getPlayerTransferInfo.type,
			EventHandler.navigateToFriends,
			getHasPreviousPage.type,
			setPreferredLanguage.type,
			PinotGetMobileAppAction.type,
			getPlayerAuthorizationCode.type,
			getApplicationBuildVersion.type,
			getProfiles.type,
			component8.type,
			showAchievementsPanel.type,
			getApplicationIsInForeground.type,
			onNetflixUiShown.type,
			showParentalGateModal.type,
			presentUpgradeMembership.type,
			ProgressCheckpointComplete.type,
			InGameEvent.diff,
			createMetrics.type,
			Utilities.type(),
			getReader.type,
			onPlayerAccessChanged.type,
		)
	}
}
