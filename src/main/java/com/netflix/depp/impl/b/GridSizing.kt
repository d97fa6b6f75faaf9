/*
 * Computes how wide one grid column is from the current configuration. The screen width in dp is
 * divided by a fractional column count chosen from the orientation and the screen layout's size
 * value, and in orientation 2 only half the width is divided.
 */
@file:JvmName("GridSizing")

package com.netflix.depp.impl.b

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Column width in dp, by orientation and screen size class; computed once and remembered.
@Composable
fun columnWidth(): Dp {
    val config = LocalConfiguration.current
    return remember {
            val orientation = config.orientation
            // 3.5 is the default, kept when the size value is 2 in either orientation.
            var columns = 3.5F
            // Example: orientation 2, size value 3 and screenWidthDp 801 give 801 / 2 = 400 by
            // integer division, then 400 / 4.0 = 100dp; another orientation with size value 2 and
            // width 360 gives 360 / 3.5, about 102.9dp.
            if (orientation == 2) {
                // and 15 keeps the low four bits of screenLayout; 1 to 4 pick a count and any
                // other value gives 3.0.
                when (config.screenLayout and 15) {
                    1 ->
                        columns = 3.0F
                    2 -> {}
                    3 ->
                        columns = 4.0F
                    4 ->
                        columns = 4.5F
                    else ->
                        columns = 3.0F
                }
            } else {
                // The same size values with other counts, e.g. value 4 gives 5.5 columns.
                when (config.screenLayout and 15) {
                    1 ->
                        columns = 2.5F
                    2 -> {}
                    3 ->
                        columns = 4.5F
                    4 ->
                        columns = 5.5F
                    else ->
                        columns = 3.0F
                }
            }
            ((if (2 == orientation) config.screenWidthDp / 2 else config.screenWidthDp) / columns).dp
    }
}
