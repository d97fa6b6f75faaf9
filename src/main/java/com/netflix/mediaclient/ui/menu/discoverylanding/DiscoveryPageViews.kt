/*
 * Adapts the server page model to the nested shapes DiscoveryViewModel reads. Each extension
 * property follows one path through the generated types and wraps the value in small classes whose
 * chains end in null wherever the data lacks a value. Box shots and standard box shots map to
 * shared objects whose every field is null.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper as MenuPageQuery

/*
 * The page model under the names DiscoveryViewModel reads it by. The view model was written
 * against a model of other names; each view below points one of those names at the page data
 * that holds it. Box shots and standard box shots carry no action, so clicking them only logs.
 */

/** The Pinot page path of each menu; chosen here (the server answers every path alike). */
val MenuSettingType.path: String
    get() = when (this) {
        // The when is exhaustive, so a new MenuSettingType will not compile until it gets a path
        // here.
        MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> "/games-sdk/home/pre-play"
        MenuSettingType.DISCOVERY_HOME_POST_PLAY -> "/games-sdk/home/post-play"
        MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> "/games-sdk/profile-gate"
    }

/** The section list page of a page model, with its pagination. */
val PageData.page: Page get() = Page(fragment.sections?.pageInfo)

class Page(pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.PageInfo?) {
    /** Present while the server has more sections; the next page starts after the end cursor. */
    val pagination: Pagination? = pageInfo?.takeIf { it.hasNextPage }?.let { Pagination(NextPage(it.endCursor)) }
}

class Pagination(val nextPage: NextPage?)
class NextPage(val pageCursor: String?)

/** A single-item section's content: its billboard's game, whose title is the billboard's. */
val ServerElementSectionData.SingleItemSectionData.content: SectionContent
    get() = SectionContent(data.singleItem?.entity?.pinotUIEntity?.pinotPlayGameBillboardEntityTreatment?.displayString)

class SectionContent(title: String?) {
    // Null when the billboard has no display string; otherwise the wrappers nest so that
    // module.item.game.details.title reads the title back.
    val module: Module? = title?.let { Module(Item(Game(Details(it)))) }

    class Module(val item: Item?)
    class Item(val game: Game?)
    class Game(val details: Details?)
    class Details(val title: String?)
}

/** Where an entity was shown, for its CL events: its game, the section's track id and its row. */
val ServerElementEntityData.trackingInfo: GameTrackingInfo?
    get() {
        // Only an app icon whose unified entity is a game yields tracking info; other entity
        // kinds, and icons without a game, give null. The entity's row fills both of the last two
        // positions.
        val gameId = (this as? ServerElementEntityData.AppIconEntity)?.fragment?.unifiedEntity?.onGame?.gameId
            ?: return null
        return GameTrackingInfo(gameId, element.loggingData?.trackId, "", 0, row, row)
    }

/** An app icon's treatment. */
val ServerElementEntityData.AppIconEntity.appIcon: AppIcon
    get() = AppIcon(fragment, element.loggingData?.trackId)

class AppIcon(treatment: PinotAppIconEntityTreatment, trackId: Int?) {
    // Null when the icon has no press action. The action type is the action's GraphQL __typename.
    // A store action exists only for an app-store navigate action that has a package name. The
    // destination's game and tracking exist only when the icon's entity is a game.
    val action: Action? = treatment.onPress?.let { press ->
        val game = treatment.unifiedEntity?.onGame?.let { Action.Game(it.gameId, trackId) }
        Action(
            Action.ActionType(press.anyAction.__typename, press.anyAction.onPinotNavigateToAppStoreAction?.packageName),
            Action.Destination(game, game?.let { Action.Tracking(Action.Info(GameTrackingInfo(it.gameId, trackId, "", 0, 0, 0).toString())) }),
        )
    }

    class Action(val actionType: ActionType?, val destination: Destination?) {
        class ActionType(val typename: String, packageName: String?) {
            val appStoreAction: AppStoreAction? = packageName?.let { AppStoreAction(StoreLink(it)) }
        }
        class AppStoreAction(val storeLink: StoreLink?)
        class StoreLink(val targetApp: String?)
        class Destination(val game: Game?, val tracking: Tracking?)
        class Game(val gameId: Int, val trackId: Int?)
        class Tracking(val info: Info?)
        class Info(val trackingJson: String?)
    }
}

/** A box shot's entity: box shots carry no action. */
val ServerElementEntityData.BoxShotEntity.entity: NoAction get() = NoAction

/** A standard box shot's actions: none. */
val ServerElementEntityData.StandardBoxshotEntity.feedActions: NoActions get() = NoActions

/**
 * One shared object whose null action lets the readers' chains end without a branch for each
 * entity type.
 */
object NoAction {
    val action: Intents? = null
}

object NoActions {
    val actionType: FeedActionType? = null

    class FeedActionType(val intent: Intents.IntentHandler?)
}

class Intents(val intentHandler: IntentHandler?) {
    class IntentHandler(val navigateAction: NavigateAction?)
    class NavigateAction(val navigateToNetflixApp: DeepLink?)
    class DeepLink(val target: String, val trackingInfo: GameTrackingInfo?)
}

/** The page of a menu response, under the name the menu's view model reads. */
val MenuPageQuery.Data.page: MenuPageQuery.PinotGamesSdkHomePage?
    get() = pinotGamesSdkHomePage

/** The section list page fragment of the menu page. */
val MenuPageQuery.PinotGamesSdkHomePage.pageFragment
    get() = pinotSectionListPage

/** The logos a menu response carries (its global assets). */
val MenuPageQuery.Data.logos: List<MenuPageQuery.GlobalAsset?>?
    get() = globalAssets

/** A logo's image. */
val MenuPageQuery.GlobalAsset.image: MenuPageQuery.Artwork?
    get() = artwork
