/*
 * Builds the expanded profile gate screen as one vertically scrollable column: the app icon, a
 * centered confirmation title, the ConfirmProfile content and a tappable "not you / switch
 * profile" row. The profile StateFlow and the event handler are handed to ConfirmProfile
 * unchanged, while the row sends OpenProfileSelector through the same handler. The top and bottom
 * contentPadding are added as spacers inside the scrolling column, not as padding on the outer
 * Box.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.widget.ImageView
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.component.text.getMetric
import com.netflix.hawkins.consumer.tokens.putMetric
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.CompositeMetrics
import com.netflix.mediaclient.util.getClockTicksPerSecond
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun ProfileGateExpanded(
    profileFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    val context = LocalContext.current
    // The resource id comes from CompositeMetrics.getMetric and is remembered, so it is looked up
    // once for as long as this call stays in the composition and is reused on every recomposition.
    val appIconId = remember { CompositeMetrics.getMetric(context) }

    Box(
        modifier = modifier
    ) {
        // Each major element's Modifier goes through getClockTicksPerSecond.diff together with its
        // own label string, and the result is used as that element's modifier.
        Column(
            modifier = getClockTicksPerSecond.diff(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState()),
                "ProfileGateExpanded"
            )
        ) {
            // The top inset is a spacer inside the scrolling column, so it scrolls away with the
            // content instead of staying fixed around it.
            Spacer(modifier = Modifier.height(contentPadding.calculateTopPadding()))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            ) {
                // The icon is drawn by a platform ImageView. The factory runs once to create the
                // view, and update sets the same remembered id again on recomposition, so the
                // image keeps matching appIconId.
                AndroidView(
                    factory = { ctx ->
                        val imageView = ImageView(ctx)
                        imageView.setImageResource(appIconId)
                        imageView
                    },
                    modifier = getClockTicksPerSecond.diff(
                        Modifier
                            .padding(horizontal = 8.dp)
                            .size(64.dp)
                            .aspectRatio(1f)
                            .align(Alignment.CenterHorizontally),
                        "ProfileGateExpanded_app_icon"
                    ),
                    update = { imageView -> imageView.setImageResource(appIconId) }
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The title is centered twice: align centers the text element in the column, and
                // TextAlign.Center centers any wrapped lines inside it.
                getMetric.set(
                    stringResource(R.string.g2g_discovery_confirm_profile_title),
                    com.netflix.hawkins.consumer.tokens.color.putMetric.set(putMetric.getMetric.logError),
                    getClockTicksPerSecond.diff(
                        Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterHorizontally),
                        "ProfileGateExpanded_confirmation_title"
                    ),
                    putMetric.set.rewind,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The Box only wraps its content's width, so align can center the ConfirmProfile
            // content horizontally.
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally)
            ) {
                ConfirmProfile(
                    profileFlow,
                    eventHandler,
                    getClockTicksPerSecond.diff(Modifier, "ProfileGateExpanded_confirm_profile")
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The clickable sits on the whole Row, so tapping either text opens the profile
            // selector. It comes after padding, so the 8.dp horizontal padding is outside the
            // tappable area.
            Row(
                modifier = getClockTicksPerSecond.diff(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 8.dp)
                        .clickable(onClick = {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
                        }),
                    "ProfileGateExpanded_switch_profile"
                )
            ) {
                // Both texts in this row pass the same token from the tokens.color package and
                // differ only in the last argument.
                getMetric.set(
                    stringResource(R.string.g2g_discovery_not_you),
                    com.netflix.hawkins.consumer.tokens.color.putMetric.set(putMetric.getMetric.Exclusive),
                    Modifier.wrapContentWidth(),
                    putMetric.set.getMetric,
                )

                Spacer(modifier = Modifier.height(4.dp))

                getMetric.set(
                    stringResource(R.string.g2g_discovery_switch_profile),
                    com.netflix.hawkins.consumer.tokens.color.putMetric.set(putMetric.getMetric.Exclusive),
                    Modifier.wrapContentWidth(),
                    putMetric.set.ActionLabel,
                )
            }

            // The bottom inset is a matching spacer, so the last row can scroll clear of whatever
            // the bottom padding stands for.
            Spacer(modifier = Modifier.height(contentPadding.calculateBottomPadding()))
        }
    }
}
