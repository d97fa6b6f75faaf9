/*
 * Renders an expanded continue-playing panel: a row with the game icon and title, then one control
 * for each recognized action in `actions`, in list order, each gated by its own flag. Achievement
 * counts arrive as LiveData. A count whose total is zero is dropped, and the rest are formatted
 * into visible and accessibility strings through derived state. Friend counts are collected from
 * StateFlows and handed to the friends button as State objects. Clicks, and the first composition
 * of a play or resume button, are reported to the event handler. MaxLineWidthText sizes the title
 * to its widest line by measuring it twice.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.content.Context
import android.icu.text.MessageFormat
import android.widget.ImageView

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.isEnabled
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.LocalTextToken
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.TokenResolver
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event.OpenAchievements
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event.OpenFriends
import com.netflix.mediaclient.util.getGameIconRes
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.Button as ClientActionFragment

import kotlin.math.ceil

import kotlinx.coroutines.flow.StateFlow

/**
 * Expanded "Continue Playing" section. Shows the game's icon and name, and allows users to start
 * or resume a game.
 *
 * @param title game name
 * @param playButtonLabelRes label for the play and resume buttons when the action has none
 * @param achievementsEnabled if true, this will add the achievement button.
 * @param actions a list of button actions related to game play. Unsupported actions are skipped.
 * @param achievementCount achievement counts for the current user
 */
@Composable
fun ContinuePlayingExpanded(
    title: String,
    playButtonLabelRes: Int,
    achievementsEnabled: Boolean,
    actions: List<ClientActionFragment>,
    achievementCount: LiveData<AchievementCount>,
    flags: SocialFeatureFlags,
    friendCount: StateFlow<Int>,
    onlineFriendCount: StateFlow<Int>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // Captured once per composition and used both for the icon lookup and inside the derived-state
    // formatters below.
    val context = LocalContext.current
    // These are collected with lifecycle awareness and passed down as State objects, so only code
    // that reads `.value` observes the counts.
    val friendCountState = friendCount.collectAsStateWithLifecycle()
    val onlineFriendCountState = onlineFriendCount.collectAsStateWithLifecycle()

    // This has no keys, so the icon resource is resolved once for the lifetime of this composition
    // and is not looked up again on recomposition.
    val gameIconRes = remember {
        getGameIconRes(context)
    }

    // NOTE: a count with a total of zero will make us
    // not display any achievement count
    val countTitleState =
        achievementCount.distinctUntilChanged().map { count -> countIfAny(count) }
            .observeAsState()
            .let { achievementCountState ->
                val achievementCountStateValue = achievementCountState.value

                // Keyed on the current count, so each new count builds a new derived state that
                // reads `achievementCountState`. For example, a count with total 0 maps to null,
                // and the title becomes null.
                val countTitle = remember(achievementCountStateValue) {
                    derivedStateOf { formatCountTitle(achievementCountState, context) }
                }

                // This mirrors the visible title but uses the accessibility template, so screen
                // readers get a fuller phrasing of the same two numbers.
                val countTitleA11y = remember(achievementCountStateValue) {
                    derivedStateOf { formatCountTitleA11y(achievementCountState, context) }
                }

                // The result is a pair of State<String?>. Its values are read only where the
                // achievements button content is composed.
                return@let countTitle to countTitleA11y
            }

    val (countTitle, countTitleA11y) = countTitleState

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // The column scrolls vertically, so a stack of buttons taller than the available height
        // stays reachable.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .wrapContentHeight()
                .widthIn(max = 500.dp)
                .align(Alignment.Center)
                .verticalScroll(scrollState)
                .withTestTag("ContinuePlayingExpanded"),
        ) {
            // The top content padding is a spacer inside the scrolling column, so it scrolls away
            // with the content instead of staying fixed.
            Spacer(
                modifier = Modifier.height(contentPadding.calculateTopPadding()),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
            ) {
                // The icon is a classic ImageView. The factory builds it once, and the update sets
                // the same resource again on each recomposition.
                AndroidView(
                    factory = { viewContext -> createGameIconView(gameIconRes, viewContext) },
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(60.dp)
                        .aspectRatio(1f)
                        .align(Alignment.CenterVertically)
                        .withTestTag("ContinuePlayingExpanded_game_icon"),
                    update = { imageView -> updateGameIconView(gameIconRes, imageView) },
                )

                // The title wraps to at most two lines and then ellipsizes. MaxLineWidthText keeps
                // it only as wide as its widest line, so it does not claim the rest of the row.
                MaxLineWidthText(
                    text = title,
                    color = resolveColor(TokenResolver.Colors.Text),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically)
                        .withTestTag("ContinuePlayingExpanded_game_name"),
                    style = TokenResolver.Typography.Title,
                    maxLines = 2,
                )
            }

            // Each action is dispatched on its GraphQL typename. Any typename not listed here
            // renders nothing.
            actions.forEach { action ->
                when (action.clientAction.typename) {
                    "PinotStartGameAction" -> {
                        // Keyed on Unit, this fires once when the button enters composition and
                        // not on later recompositions. If the list holds both a start and a resume
                        // action, two impressions are sent.
                        LaunchedEffect(Unit) {
                            eventHandler.handleEvent(
                                OpenContinueToPlayImpression,
                            )
                        }

                        // A null or blank action label falls back to `playButtonLabelRes`. A click
                        // sends OpenContinueToPlay(true).
                        HawkinsButton(
                            style = HawkinsButtonType.Primary,
                            label = action.label.takeIf { !it.isNullOrBlank() }
                                ?: stringResource(playButtonLabelRes),
                            onClick = {
                                eventHandler.handleEvent(
                                    OpenContinueToPlay(true),
                                )
                            },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .withTestTag("ContinuePlayingExpanded_play_game_button"),
                            size = HawkinsButtonSize.Large,
                        )
                    }

                    "PinotResumeGameAction" -> {
                        // This branch behaves the same as the start branch: one impression when it
                        // enters composition.
                        LaunchedEffect(Unit) {
                            eventHandler.handleEvent(
                                OpenContinueToPlayImpression,
                            )
                        }

                        // This branch differs from the start button only in its test tag.
                        HawkinsButton(
                            style = HawkinsButtonType.Primary,
                            label = action.label.takeIf { !it.isNullOrBlank() }
                                ?: stringResource(playButtonLabelRes),
                            onClick = {
                                eventHandler.handleEvent(
                                    OpenContinueToPlay(true),
                                )
                            },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .withTestTag("ContinuePlayingExpanded_resume_game_button"),
                            size = HawkinsButtonSize.Large,
                        )
                    }

                    "PinotNavigateToFriendsAction" -> {
                        // The friends button animates in and out when the friends flag changes. It
                        // is still composed inside AnimatedVisibility, but it is hidden when the
                        // flag is off.
                        AnimatedVisibility(
                            visible = flags.friends.isEnabled,
                        ) {
                            FriendsButton(
                                action,
                                eventHandler,
                                friendCountState,
                                onlineFriendCountState,
                            )
                        }
                    }

                    "PinotNavigateToAchievementsAction" -> {
                        // When achievements are disabled, this action is skipped entirely,
                        // including its leading spacer.
                        if (achievementsEnabled) {
                            Spacer(
                                modifier = Modifier.height(8.dp),
                            )

                            // A blank or null action label falls back to the achievements string
                            // resource.
                            BillboardActionButton(
                                action.label.takeIf { !it.isNullOrBlank() }
                                    ?: stringResource(R.string.g2g_discovery_achievements_button),
                                "ContinuePlayingExpanded_achievements_button",
                                {
                                    eventHandler.handleEvent(
                                        OpenAchievements,
                                    )
                                },
                                Modifier.fillMaxWidth(),
                                HawkinsIcon.Achievements,
                            ) {
                                // Both values are null until a count arrives, and also when its
                                // total is zero.
                                AchievementsExtraInfo(
                                    countTitle.value,
                                    countTitleA11y.value,
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }

            // The bottom content padding sits inside the scroll so it scrolls with the buttons.
            Spacer(
                modifier = Modifier.height(contentPadding.calculateBottomPadding()),
            )

            // This 1dp spacer carries a test tag marking the end of the column.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .withTestTag("ContinuePlayingExpanded_bottom_spacer"),
            )
        }
    }
}

/**
 * Returns null when the total is zero or less, which hides the count. For example, total 0 gives
 * null, while total 10 keeps the count unchanged.
 */
private fun countIfAny(achievementCount: AchievementCount) = achievementCount
    .takeIf { it.total > 0 }

/**
 * Uses ICU MessageFormat with named arguments, so the string resource's placeholders must be named
 * `unlocked` and `total`. A null state value short-circuits to null.
 */
private fun formatCountTitle(
    it: State<AchievementCount?>,
    context: Context,
): String? {
    val value = it.value ?: return null

    return MessageFormat.format(
        context.getString(R.string.achievement_count_unlock_over_total),
        mapOf(
            "unlocked" to value.unlocked,
            "total" to value.total,
        ),
    )
}

/**
 * Follows the same null and named-argument rules as formatCountTitle, but uses the accessibility
 * string resource.
 */
private fun formatCountTitleA11y(
    it: State<AchievementCount?>,
    context: Context,
): String? {
    val value = it.value ?: return null

    return MessageFormat.format(
        context.getString(R.string.achievement_count_label_with_count_a11y_2),
        mapOf(
            "unlocked" to value.unlocked,
            "total" to value.total,
        ),
    )
}

/**
 * Called only by AndroidView's factory when the view is first created.
 */
private fun createGameIconView(
    gameIconRes: Int,
    context: Context,
): ImageView = ImageView(context).apply {
    setImageResource(gameIconRes)
}

/**
 * Runs on each recomposition of the AndroidView and sets the image resource again.
 */
private fun updateGameIconView(
    gameIconRes: Int,
    imageView: ImageView,
) {
    imageView.setImageResource(gameIconRes)
}

/**
 * Text that is only as wide as its widest line, instead of taking all the width it is offered.
 */
@Composable
private fun MaxLineWidthText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TokenResolver.Typography = LocalTextToken.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Two subcompositions with distinct slot ids are used: one to find the text's natural widest
    // line, and one to lay it out at exactly that width.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val textContent: @Composable ((TextLayoutResult) -> Unit) -> Unit = { layoutCallback ->
            HawkinsText(
                text,
                color,
                Modifier,
                style,
                fontSize,
                textDecoration,
                textAlign,
                lineHeight,
                overflow,
                softWrap,
                minLines,
                maxLines,
                layoutCallback,
            )
        }

        // first pass only measures the widest line
        var maxLineWidth: Int? = null
        // The first pass measures with the incoming constraints and records the widest line from
        // the layout callback. Each line's width is right minus left, rounded up; for example,
        // widths 120.3 and 98.0 become 121 and 98, giving 121.
        subcompose("measureView") {
            textContent { layoutResult ->
                maxLineWidth = (0 until layoutResult.lineCount).maxOf { line ->
                    ceil(layoutResult.getLineRight(line) - layoutResult.getLineLeft(line)).toInt()
                }
            }
        }[0].measure(constraints)

        // The `!!` throws if the first pass's layout callback did not run during that measure.
        val width = maxLineWidth!!
        // The second pass pins both the minimum and maximum width to the measured line width. The
        // caller's `onTextLayout` sees only this pass's layout.
        val placeable = subcompose("content") {
            textContent(onTextLayout)
        }[0].measure(constraints.copy(minWidth = width, maxWidth = width))

        // The reported size is the second pass's height and the shared width, with the text placed
        // at the origin.
        layout(width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

/**
 * Shows the friends action with a fallback label and an icon, and sends OpenFriends on click. The
 * current total and online counts are rendered as extra info.
 */
@Composable
private fun FriendsButton(
    action: ClientActionFragment,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    friendCount: State<Int>,
    onlineFriendCount: State<Int>,
) {
    BillboardActionButton(
        action.label.takeIf { !it.isNullOrBlank() }
            ?: stringResource(R.string.social_menu_friends_button),
        "ContinuePlayingExpanded_friends_button",
        {
            eventHandler.handleEvent(OpenFriends)
        },
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .withTestTag("ContinuePlayingExpanded_friends_button"),
        HawkinsIcon.Friends,
    ) {
        // Reading the State values here means changes in friend counts recompose this content.
        FriendsExtraInfo(
            friendCount.value,
            onlineFriendCount.value,
        )
    }
}
