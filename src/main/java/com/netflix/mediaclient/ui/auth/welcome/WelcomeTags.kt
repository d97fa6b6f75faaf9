package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.ui.Modifier
import com.netflix.mediaclient.util.withSemanticsTag

/** The welcome screens' test tag on [modifier]. */
internal fun withTag(modifier: Modifier, tag: String): Modifier = modifier.withSemanticsTag(tag)
