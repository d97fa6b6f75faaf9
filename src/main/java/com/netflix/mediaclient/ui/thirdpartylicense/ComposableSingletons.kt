/*
 * Builds the parts of the open-source license screen: a title text, a back-arrow icon, a scrolling
 * list of license entries and a preview with a single entry. Each part is a private composable
 * that other code can reach only through one of the stored lambda values at the end of the file.
 * The list takes the padding it is given as content padding, fills the space over the semantic
 * background color, and spaces entries 24 dp apart.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.colors.resolveColor
import com.netflix.nfgsdk.R

import v.a_2

/**
 * Composable singletons for the third-party license screen.
 */
object ComposableSingletons {
    /**
     * Lambdas of ThirdPartyLicenseActivity.kt.
     */
    object ThirdPartyLicenseActivityKt {

        @Composable
        private fun LicenseScreenContent(innerPadding: PaddingValues) {
            // The 24 dp gap goes only between items, so none is added before the first entry or
            // after the last.
            val verticalArrangement = Arrangement.spacedBy(24.dp)
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(resolveColor(ColorToken.Semantic.Background)),
                contentPadding = innerPadding,
                verticalArrangement = verticalArrangement,
                content = { addLicenses(this) },
            )
        }

        private fun addLicenses(scope: LazyListScope) {
            // Adds one LicenseItem for each element of allLicenses, in list order. An empty list
            // gives an empty column.
            scope.items(allLicenses) { license ->
                LicenseItem(license)
            }
        }

        @Composable
        private fun TitleText() {
            Text(
                text = stringResource(R.string.open_source_licenses_title),
            )
        }

        @Composable
        private fun BackIcon() {
            Icon(
                imageVector = w.a_2.a(a_2.a),
                contentDescription = stringResource(R.string.back_arrow_content_description),
            )
        }

        @Composable
        private fun ThemePreview(theme: Theme) {
            Box(
                modifier = Modifier
                    .background(resolveColor(ColorToken.Semantic.Background)),
            ) {
                // first() requires allLicenses to be non-empty and throws NoSuchElementException
                // otherwise.
                LicenseItem(allLicenses.first())
            }
        }

        /**
         * Each lambda is stored in a val, so every read returns the same instance instead of a new
         * lambda each time the composition runs. The backtick names must stay as they are, because
         * other code refers to them by these exact names.
         */
        internal val `lambda$-756812800`: @Composable () -> Unit = { TitleText() }
        /**
         * Forwards the padding it receives directly to the list's content padding.
         */
        internal val `lambda$1331535697`: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues -> LicenseScreenContent(innerPadding) }
        internal val `lambda$-1939792097`: @Composable () -> Unit = { BackIcon() }

        /**
         * Takes a Theme and passes it on to ThemePreview.
         */
        internal val `lambda$-1626165743`: @Composable (Theme) -> Unit = { theme: Theme -> ThemePreview(theme) }
    }
}
