/*
 * Declares the compiled GraphQL selection tree for an action fragment, which Apollo uses to parse
 * responses. The root selects __typename, displayString and onPress. The onPress field nests a
 * list that selects __typename and, for any of the listed concrete types under PinotAction, the
 * selections owned by PinotActionFields. Callers read the tree through the static fields getter,
 * and every list is built once when the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotAction
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.GameActionFragment as PinotActionFields

object ActionFragments {
    /**
     * These are the selections under onPress. The type condition applies PinotActionFields.fields
     * only when the returned __typename is one of the listed possible types.
     */
    private val actionFields = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("PinotAction", listOf("PinotPrePostPlayExitPlayerAction","PinotEntityPlaybackAction","PinotEntityAddToListAction","PinotApplyDeltaAction","PinotPageRefreshAction","PinotPageUpdateAction","PinotNavigateToMyListTabAction","PinotNavigateToAppStoreAction","PinotNavigateToAppStoreSheetAction","PinotNavigateToNetflixAppAction","PinotNavigateToDisplayPageAction","PinotNavigateToEpisodesPageAction","PinotNavigateToDeepLinkInsideAppAction","PinotNavigateToFriendsAction","PinotStartGameAction","PinotResumeGameAction","PinotGetMobileAppAction","PinotNavigateToAchievementsAction","PinotEntityAddToRemindersAction","PinotScrollToSectionAction","PinotExitPlayerAction","PinotSendToMobileDeviceAction","PinotEntityShareAction","PinotNavigateToGameUpdateAction","PinotNavigateToGamesPageAction","PinotNavigateToCollectionAction","PinotMessagingNavigateToHomepageAction","PinotMessagingNavigateToCollectionAction","AB71816_PinotScrollToEntityAction","AB74220_PinotEntityThumbRatingAction","AB74220_PinotPostPlayWatchCreditsAction","PinotNavigateToVerticalVideoFeedAction")).selections(PinotActionFields.fields).build()
    )


    private val rootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledField.Builder("displayString", GraphQLString.type).build(),
        CompiledField.Builder("onPress", s_2.b(PinotAction.type)).selections(actionFields).build()
    )

    /**
     * Exposed as a static method named fields so that Java callers can use it like a plain getter.
     * It returns the same list instance each time.
     */
    @JvmStatic
    @get:JvmName("fields")
    val fields: List<CompiledSelection>
        get() {
        return rootFields
    }

}
