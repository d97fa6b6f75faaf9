package com.netflix.depp.impl.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import b1.b_2
import com.netflix.nfgsdk.R
import f0.c_2

/**
 * Kept in an object so the lambda is built once and the same instance is shared by every caller.
 */
object ErrorPlaceholderSingletons {
    // Composable lambda drawing the placeholder for a failed load
    @Suppress("UNCHECKED_CAST")
    val errorPlaceholder: (BoxScope, Throwable, Composer, Int) -> Unit = c_2.c(
        534812255,
        false,
        { scope: BoxScope, error: Throwable, composer: Composer, changed: Int ->
            errorPlaceholderContent(scope, error, composer, changed)
        }
    ) as (BoxScope, Throwable, Composer, Int) -> Unit

    private fun errorPlaceholderContent(
        scope: BoxScope,
        error: Throwable,
        composer: Composer,
        changed: Int
    ): Unit {
        // Every failure shows the same placeholder colour, whatever error is passed in.
        p0.c_2(b_2.a(R.color.lolomo_row_dark_placeholder, composer, 0), null)
    }
}
