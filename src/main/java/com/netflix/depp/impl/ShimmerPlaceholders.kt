/*
 * Draws two shimmering placeholder shapes in a top-start Column, each with 6dp rounded corners, a
 * border in the Border color token and a trailing 32dp spacer. ShimmerColumn puts a half-width bar
 * above caller content, and ShimmerBlock draws one full-width block.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText as StyledText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

@Composable
fun ShimmerColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The Column takes a fresh Modifier, so the caller's modifier styles only the shimmer bar and
    // not the whole group.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before clip, so the 4dp top and 6dp bottom spacing stays outside the
        // rounded, bordered shimmer. The bar spans half the available width.
        Box(
            modifier = modifier
                .padding(top = 4.dp, bottom = 6.dp)
                .fillMaxWidth(0.5f)
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, resolveColor(Token.Color.Border), RoundedCornerShape(6.dp))
                .shimmerBrush()
        ) {
            // An empty text gives the bar the height of one text line.
            StyledText("", Modifier.fillMaxWidth(), typography = Token.Typography.Body)
        }

        // Caller content stacks below the bar in the Column's scope.
        content()

        // size sets width and height to 32dp, but in a Column only the height adds a gap.
        Spacer(modifier = Modifier.size(32.dp))
    }
}

@Composable
fun ShimmerBlock(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Height is applied before padding, so the 12dp bottom padding comes out of the 120dp. The
        // clipped shimmer is 108dp tall, with 12dp of blank space beneath it.
        Box(
            modifier = modifier
                .height(120.dp)
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, resolveColor(Token.Color.Border), RoundedCornerShape(6.dp))
                .shimmerBrush()
        )

        Spacer(modifier = Modifier.size(32.dp))
    }
}
