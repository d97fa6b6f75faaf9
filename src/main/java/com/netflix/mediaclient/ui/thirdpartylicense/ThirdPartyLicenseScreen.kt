/*
 * Renders the open-source licences in Compose as one lazy column over the theme's background
 * colour. The column holds a title item followed by one item per entry of allLicenses, and
 * LicenseItem draws each entry.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.nfgsdk.R

/**
 * The licences screen below the activity's top bar ([innerPadding]): its title, then one entry per
 * library ([allLicenses]) in list order.
 */
@Composable
fun ThirdPartyLicenseScreen(innerPadding: PaddingValues) {
    // innerPadding goes to contentPadding rather than to a padding modifier, so the background
    // fills the whole screen while the first item starts below the top bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(resolveColor(ColorToken.Semantic.Background)),
        contentPadding = innerPadding,
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The title is an item of its own, so it scrolls away with the list and takes the same 24
        // dp spacing.
        item {
            HawkinsText(
                text = stringResource(R.string.open_source_licenses_title),
                modifier = Modifier.padding(horizontal = 12.dp),
                style = Token.Typography.Title,
            )
        }
        // No keys are given, so items are identified by position, which holds because the list
        // never changes.
        items(allLicenses) { license -> LicenseItem(license) }
    }
}
