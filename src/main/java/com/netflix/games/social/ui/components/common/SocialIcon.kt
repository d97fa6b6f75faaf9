package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** The section header's name for the social screens' round icon ([CommonIcon]). */
@Composable
fun SocialIcon(icon: HawkinsIcon, modifier: Modifier = Modifier) = CommonIcon(icon, modifier)
