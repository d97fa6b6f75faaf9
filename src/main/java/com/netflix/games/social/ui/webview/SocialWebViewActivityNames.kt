package com.netflix.games.social.ui.webview

import androidx.activity.OnBackPressedDispatcher

/** The web view activity's name for passing a back press on to the next handler. */
internal fun OnBackPressedDispatcher.l() = onBackPressed()
