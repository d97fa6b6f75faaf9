/*
 * Declares the Apollo selection set that describes an entity and the action attached to it: the
 * game behind the entity, what happens on press, and a contextual app icon image. Three top-level
 * fields are built once into root and returned unchanged by getFields. Each nested object selects
 * __typename so the runtime can choose which inline fragment applies. Parts of the tree are filled
 * in from selection lists held in other objects, so changing those lists changes the shape of this
 * query too. The icon artwork needs any operation using this selection to define the variable
 * imageParamsForAppIcon.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState as Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtworkType as ContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType as GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotAction
import com.netflix.nfgsdk.internal.graphql.data.type.EntityTag as Tag
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.GameActionFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.KeyUrlFragment
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity

/**
 * Entity Action fragment
 * Contains action information for an entity
 */
object EntityAction {

    /**
     * For a Game entity, both inline fragments with the Game condition apply. The runtime reads
     * the non-null gameId, detailsPageType and unifiedEntityId, the nullable title and tags list,
     * and whatever SubGameSelections.subGameField adds. Any other __typename reads only
     * __typename. onPress reads GameActionFragment.fields only when its __typename is one of the
     * 32 listed action types. The artwork is returned under the key icon, with its parameter
     * argument taken from the variable imageParamsForAppIcon. Its KeyUrlFragment.root fields are
     * read only when __typename is Image.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("unifiedEntity", UnifiedEntity.type)
            .selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("Game", listOf("Game"))
                    .selections(listOf(
                        CompiledField.Builder("gameId", GraphQLInt.type.notNull()).build(),
                        CompiledField.Builder("detailsPageType", DetailsPageType.type.notNull()).build(),
                        CompiledField.Builder("unifiedEntityId", GraphQLID.type.notNull()).build(),
                        CompiledField.Builder("title", GraphQLString.type).build(),
                        CompiledField.Builder("tags", Tag.type.list())
                            .selections(listOf(
                                CompiledField.Builder("id", GraphQLInt.type).build(),
                                CompiledField.Builder("displayName", GraphQLString.type).build(),
                                CompiledField.Builder("isDisplayable", GraphQLBoolean.type).build()
                            ))
                            .build()
                    ))
                    .build(),
                CompiledFragment.Builder("Game", listOf("Game"))
                    .selections(SubGameSelections.subGameField)
                    .build()
            ))
            .build(),
        CompiledField.Builder("onPress", PinotAction.type)
            .selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledFragment.Builder("PinotAction",
                    listOf("PinotPrePostPlayExitPlayerAction", "PinotEntityPlaybackAction", 
                           "PinotEntityAddToListAction", "PinotApplyDeltaAction", "PinotPageRefreshAction",
                           "PinotPageUpdateAction", "PinotNavigateToMyListTabAction", 
                           "PinotNavigateToAppStoreAction", "PinotNavigateToAppStoreSheetAction",
                           "PinotNavigateToNetflixAppAction", "PinotNavigateToDisplayPageAction", 
                           "PinotNavigateToEpisodesPageAction", "PinotNavigateToDeepLinkInsideAppAction", 
                           "PinotNavigateToFriendsAction", "PinotStartGameAction", "PinotResumeGameAction", 
                           "PinotGetMobileAppAction", "PinotNavigateToAchievementsAction", 
                           "PinotEntityAddToRemindersAction", "PinotScrollToSectionAction", 
                           "PinotExitPlayerAction", "PinotSendToMobileDeviceAction", "PinotEntityShareAction", 
                           "PinotNavigateToGameUpdateAction", "PinotNavigateToGamesPageAction", 
                           "PinotNavigateToCollectionAction", "PinotMessagingNavigateToHomepageAction", 
                           "PinotMessagingNavigateToCollectionAction", "AB71816_PinotScrollToEntityAction", 
                           "AB74220_PinotEntityThumbRatingAction", "AB74220_PinotPostPlayWatchCreditsAction", 
                           "PinotNavigateToVerticalVideoFeedAction"))
                    .selections(GameActionFragment.fields)
                    .build()
            ))
            .build(),
        CompiledField.Builder("contextualArtwork", ContextualArtwork.type())
            .selections(listOf(
                CompiledField.Builder("artwork", Artwork.type)
                    .alias("icon")
                    .arguments(listOf(
                        CompiledArgument.Builder(ContextualArtwork.paramsArgument())
                            .value(CompiledVariable("imageParamsForAppIcon")).build()
                    ))
                    .selections(listOf(
                        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                        CompiledFragment.Builder("Image", listOf("Image")).selections(KeyUrlFragment.root).build()
                    ))
                    .build()
            ))
            .build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = root
}
