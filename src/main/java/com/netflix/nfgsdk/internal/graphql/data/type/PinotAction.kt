/*
 * Describes the schema union named PinotAction as a UnionType whose members are object type
 * descriptors taken from other generated classes, such as PinotGetMobileAppAction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 *  Union of the Pinot action types
 */
class PinotAction {
	companion object {
		/**
		 * Some members come from calls and others from properties with differing names, but each
		 * must be an object type descriptor. Building the union evaluates every argument, which
		 * initializes the companions that hold them.
		 */
		val type: UnionType = UnionType(
			"PinotAction",
			PinotScrollToEntityActionType.type(),
			AB74220_PinotPostPlayWatchCreditsAction.type(),
			EntityAddToListAction.type,
			SelectProfileCommand.type,
			PinotEntityAddToRemindersAction.type,
			PlayerAccessEvent.type(),
			PinotEntityShareAction.type,
			AccessApi.type,
			PinotExitPlayerAction.type,
			Location.type,
			PinotNavigateToAchievementsAction.type,
			PinotNavigateToAppStoreSheetAction.type,
			PinotNavigateToCollectionAction.type,
			EventHandler.navigateToFriends,
			PinotNavigateToDeepLinkInsideAppAction.type,
			PinotNavigateToDisplayPageAction.type,
			PinotGetMobileAppAction.type,
			PinotNavigateToEpisodesPageAction.type,
			PinotNavigateToGameUpdateAction.type,
			PinotNavigateToGamesPageAction.type,
			NavigateToMyListTabActionType.type,
			PinotNavigateToVerticalVideoFeedAction.type,
			PinotPageRefreshAction.type,
			PinotPrePostPlayExitPlayerAction.treatment,
			PinotResumeGameAction.type,
			PinotScrollToSectionAction.type(),
			ProgressCheckpointComplete.type,
			InGameEvent.diff,
			PinotSendToMobileDeviceAction.type,
			Utilities.type(),
			PinotStartGameAction.treatment,
			onPlayerAccessChanged.type,
		)
	}
}
