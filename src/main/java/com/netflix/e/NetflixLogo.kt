/*
 * Holds composable lambdas for a logo image. Two are empty box contents, one loads a fixed remote
 * image, and one passes no url but supplies error content. The image composable is imported from
 * another package under an alias.
 */
package com.netflix.e

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter as c_2
import com.netflix.image.AsyncImage as NetworkImage

object NetflixLogo {

    val logoContent: @Composable BoxScope.() -> Unit = {
    }

    val logoErrorContent: @Composable BoxScope.(Throwable) -> Unit = {
    }

    /**
     * The contentDescription labels the image for accessibility services.
     */
    private val netflixLogoImage: @Composable () -> Unit = {
        NetworkImage(
            url = "https://assets.nflxext.com/ffe/siteui/vlv3/c906271d-7184-4eec-83c9-b6d4c1a068ec/e89fdb2e-c0bd-46d9-855d-c63a951376cf/US-en-20231127-popsignuptwoweeks-perspective_alpha_website_large.jpg",
            contentDescription = "Netflix Logo"
        )
    }

    // Builds a painter from a fixed color; the result is not used.
    private val errorBoxContent: @Composable BoxScope.(e: Throwable) -> Unit = { e: Throwable ->
        c_2(Color.DarkGray)
    }

    private val logoWithImage: @Composable () -> Unit = {
        NetworkImage(
            url = null,
            contentDescription = "Netflix Logo",
            error = errorBoxContent
        )
    }
}
