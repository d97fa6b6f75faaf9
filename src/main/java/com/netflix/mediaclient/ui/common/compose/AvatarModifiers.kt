/*
 * Plain-function forms of the avatar modifiers: each applies the extension of the same name to the
 * given modifier, by default an empty one.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.ui.Modifier

/** The status avatar's calls: [modifier] sized and clipped as a big or a mini avatar. */
fun bigAvatar(modifier: Modifier = Modifier): Modifier = modifier.bigAvatar()

fun miniAvatar(modifier: Modifier = Modifier): Modifier = modifier.miniAvatar()
