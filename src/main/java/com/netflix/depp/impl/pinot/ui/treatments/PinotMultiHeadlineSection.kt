/*
 * Renders a server-driven section header above caller-supplied content, choosing a portrait or
 * landscape path from the current device configuration. Each path reads the multi-headline
 * treatment from the section data and looks up the orientation metadata entry matching its
 * orientation. That entry's showGradient flag decides whether a section-coloured background with a
 * top artwork strip is drawn behind the headline. The headline itself is an icon-and-title row
 * over a secondary-coloured subheadline, and the section's content follows directly beneath it in
 * the same column.
 */
package com.netflix.depp.impl.pinot.ui.treatments

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.SectionCallbacks
import com.netflix.depp.api.SectionContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText as StyledText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.util.withSemanticsTag as withTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment as MultiHeadlineTreatmentFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionTreatmentFragment
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation as ScreenOrientation

// Sample treatment data with a headline item for each orientation.
private val previewTreatment = SectionTreatmentFragment.SectionTreatment(
    "PinotMultiHeadlineSectionTreatment",
    null,
    MultiHeadlineTreatmentFragment(
        "1",
        "A tail of cat",
        "A dog will flatter you, but you have to flatter the cat.",
        listOf(
            MultiHeadlineTreatmentFragment.OrientationMetadatum(ScreenOrientation.PORTRAIT, true),
            MultiHeadlineTreatmentFragment.OrientationMetadatum(ScreenOrientation.LANDSCAPE, true),
        ),
        MultiHeadlineTreatmentFragment.Banner(
            MultiHeadlineTreatmentFragment.Artwork("url"),
        ),
    ),
    null
)

/**
 * Draws a full-size colour fill and a top-aligned image no taller than 76dp into the caller's Box,
 * which must be its BoxScope receiver.
 */
@Composable
private fun ContentBackground(scope: BoxScope) {
    // Entering the scope is what makes matchParentSize and align available, so both layers size
    // and position against the caller's Box rather than their own.
    scope.apply {
        Box(modifier = Modifier
            .matchParentSize()
            .background(resolveColor(Token.Color.SectionBackground)))
        // FillWidth scales the artwork to the Box width, and heightIn clips anything beyond 76dp,
        // so tall artwork never covers the whole section.
        Image(painter = painterResource(R.drawable.discovery_home_content_background),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .heightIn(max = 76.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Stacks the title row and subheadline, skipping either one whose text is null; if both are null
 * the Column is empty.
 */
@Composable
private fun Headline(headlineItem: MultiHeadlineTreatmentFragment, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The controller icon is only shown alongside a title, so a missing headline removes the
        // whole row.
        headlineItem.headline?.also {
            Row(
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        end = 12.dp,
                        top = 12.dp,
                        bottom = 4.dp
                    )
            ) {
                Image(
                    painter = painterResource(R.drawable.game_controller_small),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                StyledText(
                    it,
                    Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    style = Token.Typography.Label
                )
            }
        }

        headlineItem.subHeadline?.also {
            StyledText(
                it,
                Modifier
                    .padding(
                        start = 12.dp,
                        end = 12.dp,
                        top = 0.dp,
                        bottom = 12.dp
                    )
                    .fillMaxWidth(),
                Token.Color.SecondaryText,
                style = Token.Typography.Body
            )
        }
    }
}

/**
 * Public entry point; sectionContext and sectionCallbacks are accepted but not read here.
 */
@Composable
fun PinotMultiHeadlineSection(
    sectionContext: SectionContext,
    sectionCallbacks: SectionCallbacks,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // Any orientation other than portrait, including an undefined one, takes the landscape
        // path.
        val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
        if (isPortrait) {
            PortraitHeadline(data)
        } else {
            LandscapeHeadline(data)
        }
        // Content renders after the headline even when the headline paths draw nothing.
        content()
    }
}

/**
 * Renders nothing when sectionTreatment or multiHeadline is null.
 */
@Composable
private fun PortraitHeadline(data: ServerElementSectionData) {
    data.data.sectionTreatment?.multiHeadline?.also { treatment ->
        val portraitHeadline = treatment.orientationMetadata?.firstOrNull {
            it?.orientation == ScreenOrientation.PORTRAIT
        }
        Box(Modifier.fillMaxWidth()) {
            // A missing portrait entry is treated the same as showGradient being false.
            if (portraitHeadline != null && portraitHeadline.showGradient) {
                ContentBackground(this)
            }
            // Width comes from the screen width in dp, not the parent's width; the tag appends the
            // section id, so id "42" yields "PinotMultiHeadlineSectionTreatment_s:42".
            Headline(treatment, modifier = Modifier.width(
                LocalConfiguration.current.screenWidthDp.dp
            ).withTag("PinotMultiHeadlineSectionTreatment_s:" + data.data.id))
        }
    }
}

/**
 * Same as the portrait path but keyed on the LANDSCAPE metadata entry; the headline, width and tag
 * are identical.
 */
@Composable
private fun LandscapeHeadline(data: ServerElementSectionData) {
    data.data.sectionTreatment?.multiHeadline?.also { treatment ->
        val landscapeHeadline = treatment.orientationMetadata?.firstOrNull {
            it?.orientation == ScreenOrientation.LANDSCAPE
        }
        Box(
            Modifier.fillMaxWidth()
        ) {
            // The background is drawn only when a landscape entry exists and has showGradient set
            // to true.
            if (landscapeHeadline != null && landscapeHeadline.showGradient) {
                ContentBackground(this)
            }
            Headline(treatment, modifier = Modifier.width(
                LocalConfiguration.current.screenWidthDp.dp
            ).withTag("PinotMultiHeadlineSectionTreatment_s:" + data.data.id))
        }
    }
}
