/*
 * Two ways to paint the sdk_background colour: a Compose box that fills its space behind its
 * content, and an activity's whole window.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

/** Full-screen container on the SDK's background colour. */
@Composable
fun NetflixContainerWithSDKBackground(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(colorResource(R.color.sdk_background))) {
        content()
    }
}

fun setSDKBackground(activity: Activity) {
    // This sets the window's background, so the colour lies behind the activity's entire content
    // view.
    activity.window.setBackgroundDrawableResource(R.color.sdk_background)
}
