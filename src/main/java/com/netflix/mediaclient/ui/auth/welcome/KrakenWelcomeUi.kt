/*
 * Draws the welcome screen in Compose: a header image with the logo and a privacy link laid over
 * it, then a title, a description, and buttons to register or sign in. The only state it keeps is
 * the scroll position. Each tap goes straight to a callback from the caller, so the caller decides
 * what register, sign-in and privacy do. All the content sits in one vertically scrolling column,
 * so the lower buttons can still be reached on short screens.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.nfgsdk.R

/**
 * The modifier argument reaches only the outermost Box, and every inner layout starts from a fresh
 * Modifier.
 */
@Composable
fun KrakenWelcomeLoginScreen(
    onRegisterClick: () -> Unit,
    onSignInClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept across recompositions, and because rememberScrollState is saveable, also across
    // activity recreation.
    val scrollState = rememberScrollState()
    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // width is bounded by the parent's constraints. On a 360dp-wide screen this box is
            // 360dp wide, and on a 600dp screen it is 480dp, centered by the column.
            Box(
                modifier = Modifier
                    .width(480.dp)
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A Box draws its children in order, so the Row below is painted on top of the
                    // background image.
                    Box {
                        // FillWidth scales the image to the box width and keeps its aspect ratio,
                        // with the height following. The null description leaves this decorative
                        // image out of accessibility.
                        Image(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentScale = ContentScale.FillWidth,
                            painter = painterResource(R.drawable.nme_welcome_background),
                            contentDescription = null
                        )
                        // SpaceBetween pushes the logo to the start and the privacy button to the
                        // end. Padding is applied on the start, top and end only.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_logo_n),
                                contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
                                modifier = withTag(
                                    Modifier,
                                    "logo"
                                )
                            )
                            // The privacy link uses the same tertiary style and minimum-size
                            // modifier as the sign-in button below.
                            HawkinsButton(
                                type = HawkinsButtonType.Tertiary,
                                label = stringResource(R.string.label_welcome_dialog_privacy_link),
                                onClick = onPrivacyClick,
                                modifier = withTag(Modifier.minimumInteractiveComponentSize(), "privacy")
                            )
                        }
                    }

                    // Placed below the header in the column, this fills its own strip with the
                    // Background color token.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = resolveColor(Token.Color.Background))
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Vertical spacing runs 24dp from title to description, 16dp to the
                            // register button, none between the two buttons, and 24dp at the
                            // bottom.
                            HawkinsText(
                                text = stringResource(R.string.kraken_dialog_intro_title),
                                color = Token.Color.Title,
                                typography = Token.Typography.Title,
                                textAlign = TextAlign.Center
                            )

                            Spacer(
                                modifier = Modifier
                                    .height(24.dp)
                            )
                            HawkinsText(
                                text = stringResource(R.string.kraken_dialog_intro_description),
                                color = Token.Color.Body,
                                typography = Token.Typography.Body,
                                textAlign = TextAlign.Center
                            )
                            Spacer(
                                modifier = Modifier
                                    .height(16.dp)
                            )
                            // The width fills the space inside the 16dp side padding, so the
                            // button is 448dp wide when the box is 480dp (480 − 2 × 16).
                            HawkinsButton(
                                label = stringResource(R.string.kraken_dialog_intro_button_register),
                                onClick = onRegisterClick,
                                type = HawkinsButtonType.Brand,
                                modifier = withTag(
                                    Modifier
                                        .fillMaxWidth(),
                                    "primary_button"
                                )
                            )
                            // Unlike the register button, this one is not stretched, so the
                            // column's horizontal alignment centers it.
                            HawkinsButton(
                                label = stringResource(R.string.kraken_dialog_intro_button_sign_in),
                                onClick = onSignInClick,
                                type = HawkinsButtonType.Tertiary,
                                modifier = withTag(
                                    Modifier.minimumInteractiveComponentSize(),
                                    "secondary_button"
                                )
                            )
                            // The bottom spacer keeps the sign-in button off the lower edge when
                            // the column is scrolled to its end.
                            Spacer(
                                modifier = Modifier
                                    .height(24.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
