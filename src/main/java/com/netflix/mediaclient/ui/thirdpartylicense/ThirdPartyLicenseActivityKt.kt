/*
 * Draws a single license entry: a bold name, then two tappable rows. One row shows the artifact
 * and its source URL, the other the license name and its URL. Tapping a row opens its URL through
 * the UriHandler taken from the composition. The JvmName annotation fixes the generated class name
 * that Java callers see.
 */
@file:JvmName("ThirdPartyLicenseActivityKt")

package com.netflix.mediaclient.ui.thirdpartylicense

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.ThemedIconImage as Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor as colorOf

@Composable
internal fun LicenseItem(
    license: License,
) {
    // The 8dp spacing separates the name from each row and the two rows from each other.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        HawkinsText(
            text = license.name,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = Token.Typography.SemiboldXl,
        )
        LicenseField(
            label = license.artifactId,
            url = license.sourceUrl
        )
        LicenseField(
            label = license.licenseName,
            url = license.licenseUrl
        )
    }
}

@Composable
private fun LicenseField(
    label: String,
    url: String
) {
    // The handler is read during composition, and the click lambda captures it for later taps.
    val uriHandler = LocalUriHandler.current

    fun openUrl() {
        uriHandler.openUri(url)
    }

    // Modifier order sets the layout. The first padding lies outside the click area and
    // background, leaving a 12dp side margin. The second padding lies inside the tinted box,
    // insetting the text 8dp vertically and 12dp horizontally.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .clickable { openUrl() }
            .background(colorOf(Token.Color.Muted))
            .padding(
                vertical = 8.dp,
                horizontal = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Weight 1f gives the text column all width the icon does not use, so long URLs wrap while
        // the icon stays at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            HawkinsText(
                text = label,
                color = Token.Color.Foreground,
                style = Token.Typography.RegularSm
            )
            HawkinsText(
                text = url,
                color = Token.Color.ForegroundAlt,
                style = Token.Typography.RegularXs
            )
        }
        // The icon is purely decorative with a null description; the label and URL texts carry the
        // row's meaning.
        Icon(
            icon = HawkinsIcon.arrow_top_right,
            contentDescription = null,
            metric = Token.Color.Foreground
        )
    }
}
