package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context

/** True when this context is an activity that is finishing or already destroyed. */
fun Context?.isUiOtherActivityFinishingOrDestroyed(): Boolean =
    this is Activity && (isFinishing || isDestroyed)
