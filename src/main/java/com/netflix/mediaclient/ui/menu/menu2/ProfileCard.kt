/*
 * Renders a profile card row with an avatar, the profile name, an optional handle and an animated
 * online-visibility status, ending in a chevron icon. ProfileCard builds one accessibility
 * description for the whole row and hands the name and status to two private composables. The
 * status indicator scales and fades in only when a visibility setting is present. In the online
 * case it reads the first text line's layout to place a dot beside it. Test-tag constants let UI
 * tests find the card, name and indicator dots, and getMockUserProfile builds a sample profile.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.NetflixGamesIcon
import com.netflix.hawkins.consumer.component.text.NetflixContentText
import com.netflix.hawkins.consumer.component.text.NetflixText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.hawkinsColor
import com.netflix.image.ProfileAvatar
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.HandleWithIcon
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.dpToPx
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as UserProfileFragment

/**
 * Tag for the card row; the next three tag the offline dot, the online dot and the profile name
 * text.
 */
const val TEST_TAG_MENU_2_SCREEN_PROFILE_CARD = "test_tag_menu_2_screen_profile_card"

const val TEST_TAG_ONLY_YOU_INDICATOR = "test_tag_menu_2_screen_only_you_indicator"

const val TEST_TAG_ONLY_FRIENDS_INDICATOR = "test_tag_menu_2_screen_only_friends_indicator"

const val TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME = "test_tag_menu_2_screen_profile_name"

/**
 * A null profile shows the avatar fallback and no name or handle, and a null openedAccount hides
 * the status indicator.
 */
@Composable
fun ProfileCard(
  profile: UserProfile?,
  openedAccount: OnlineVisibilitySettingWrapper?,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  // Keyed on profile, so the description is rebuilt only when the profile changes. When fullHandle
  // is non-null, the handle formatter gets the name and handle; otherwise the plain formatter gets
  // profileName, which is null when profile is null.
  val profileSelectAccessibilityDescription = remember(profile) {
    profile
      ?.fullHandle
      ?.let { fullHandle ->
        context.getString(
          R.string.accessibility_select_profile_with_handle_formatter,
          profile.profileName,
          fullHandle
        )
      }
      ?: context.getString(R.string.accessibility_select_profile_formatter, profile?.profileName)
  }
  Row(
    modifier =
      modifier
        .clip(RoundedCornerShape(8.dp))
        .testTag(TEST_TAG_MENU_2_SCREEN_PROFILE_CARD)
        .background(hawkinsColor(HawkinsTokens.Colors.CardBackground))
        .padding(10.dp)
        .semantics {
          // The avatar and chevron both pass null descriptions, so this row-level text is what
          // describes the card to accessibility services.
          contentDescription = profileSelectAccessibilityDescription
        },
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Drawn as a 70dp square with 4dp corners; when the image is not shown, the fallback fills
    // that square with dark gray. ContentScale.None leaves the image at its own size, unscaled to
    // the box.
    ProfileAvatar(
      profile?.avatarUrl,
      null,
      Modifier
        .size(70.dp)
        .aspectRatio(1f)
        .clip(RoundedCornerShape(4.dp))
        .align(Alignment.CenterVertically),
      fallback = {
        Box(modifier = Modifier.fillMaxSize().background(Color.DarkGray))
      },
      contentScale = ContentScale.None,
    )

    // weight(1f) gives the text column all the width left between avatar and chevron.
    // animateContentSize smooths height changes when the handle or status indicator appears or
    // disappears.
    Column(
      modifier =
        Modifier
          .weight(1f)
          .animateContentSize()
          .padding(horizontal = 14.dp),
    ) {
      ProfileName(profile = profile)
      // The handle row is emitted only when the profile has a non-null fullHandle.
      profile?.fullHandle?.let { fullHandle ->
        HandleWithIcon(fullHandle)
      }
      OnlineVisibilityIndicator(openedAccount = openedAccount)
    }

    NetflixGamesIcon(
      imageVector = HawkinsIcon.ChevronRight,
      description = null,
      modifier =
        Modifier
          .padding(8.dp)
          .align(Alignment.CenterVertically),
      size = HawkinsIconSize.Small,
      color = HawkinsTokens.Colors.CardIcon,
    )
  }

}

@Composable
private fun ProfileName(
  profile: UserProfile?,
) {
  // Nothing is emitted when the name is null; otherwise the name is kept to one line and cut with
  // an ellipsis.
  profile?.profileName?.let { profileName ->
    Row {
      NetflixText(
        profileName,
        Modifier.testTag(TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME),
        color = HawkinsTokens.Colors.ProfileNameText,
        style = HawkinsTokens.Typography.ProfileName,
        fontSize = 15.sp,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 1,
      )
    }
  }
}

@Composable
private fun OnlineVisibilityIndicator(
  openedAccount: OnlineVisibilitySettingWrapper?,
) {
  // Visible only while openedAccount is non-null. Entering grows from 75% scale while fading in,
  // and leaving shrinks back to 75% while fading out.
  AnimatedVisibility(
    visible = openedAccount != null,
    enter = scaleIn(initialScale = 0.75f) + fadeIn(),
    exit = scaleOut(targetScale = 0.75f) + fadeOut(),
  ) {
    // Offline shows a ringed dot with the appearing-offline text, Online shows the playing status
    // with a dot, and any other value draws nothing.
    when (openedAccount) {
      OnlineVisibilitySettingWrapper.Offline -> {
        Row(
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The filled circle and the 2dp ring share the same 10dp size and stack in the Box, with
          // the ring drawn last, on top.
          Box {
            Circle(
              hawkinsColor(HawkinsTokens.Colors.OfflineIndicator),
              Modifier
                .size(10.dp)
                .align(Alignment.Center)
                .testTag(TEST_TAG_ONLY_YOU_INDICATOR),
            )
            Ring(
              hawkinsColor(HawkinsTokens.Colors.OfflineIndicatorRing),
              2.dp,
              Modifier.size(10.dp),
            )
          }
          Spacer(modifier = Modifier.size(4.dp))
          NetflixContentText(
            TextContent.Plain(stringResource(R.string.social_profile_card_appearing_offline)),
            color = HawkinsTokens.Colors.OfflineStatusText,
            style = HawkinsTokens.Typography.Status,
            maxLines = 1,
          )
        }
      }
      is OnlineVisibilitySettingWrapper.Online -> {
        // Start padding of dot plus gap (10dp + 4dp = 14dp) reserves room before the text, so the
        // dot can be offset back into that space.
        val dotSize = 10.dp
        val dotSpacing = 4.dp
        Box(
          modifier = Modifier.padding(start = dotSize + dotSpacing),
        ) {
          // Written only from the text's onTextLayout callback with the first line's top, bottom
          // and start.
          var firstLineTop = 0f
          var firstLineBottom = 0f
          var firstLineStart = 0
          val dotSizePx = dpToPx(dotSize)
          // A non-null gameTitle goes into the formatted playing string; otherwise the generic
          // playing string is used, and either wraps to at most two lines.
          val playingStatus =
            openedAccount.gameTitle?.let {
              stringResource(R.string.social_profile_card_playing_status, openedAccount.gameTitle)
            }
          val statusText = playingStatus ?: stringResource(R.string.social_profile_card_playing)
          NetflixText(
            statusText,
            color = HawkinsTokens.Colors.PlayingStatusText,
            style = HawkinsTokens.Typography.Status,
            maxLines = 2,
            onTextLayout = { result ->
              firstLineTop = result.getLineTop(0)
              firstLineBottom = result.getLineBottom(0)
              firstLineStart = result.getLineStart(0)
            },
          )
          // Places the dot in the start padding, next to the first line of the status text.
          val dotOffsetX = firstLineStart - dotSizePx - dpToPx(dotSpacing)
          // The x offset is negated in right-to-left layouts because the start side is then on the
          // right. For example, with firstLineStart 0, a 30px dot and a 12px gap, x is -42, or +42
          // in RTL. The y offset is -(line height / 2 - dot / 2), so a 40px line and a 30px dot
          // give -(20 - 15) = -5.
          Circle(
            hawkinsColor(HawkinsTokens.Colors.OnlineIndicator),
            Modifier
              .size(dotSize)
              .testTag(TEST_TAG_ONLY_FRIENDS_INDICATOR),
            if (LocalLayoutDirection.current == LayoutDirection.Rtl) -dotOffsetX else dotOffsetX,
            -((firstLineBottom - firstLineTop) / 2f - dotSizePx / 2f),
          )
        }
      }
      else -> Unit
    }
  }
}

/**
 * Wraps a profile fragment of placeholder values, so ProfileCard's name and handle paths both have
 * data to render.
 */
fun getMockUserProfile(): UserProfileImpl =
  UserProfileImpl(
    UserProfileFragment(
      "tristique",
      "convallis",
      "name",
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
    )
  ).apply {
    // Set after construction through apply, so the card's handle row and handle-based description
    // are used.
    fullHandle = "fullHandle"
  }
