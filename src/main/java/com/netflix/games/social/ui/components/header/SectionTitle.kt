package com.netflix.games.social.ui.components.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.friends.SectionHeader

/** A section's title: a [SectionHeader] without an action. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) = SectionHeader(text, modifier)
