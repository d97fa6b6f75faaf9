package com.netflix.mediaclient.android.app

/** The app's foreground state under the name the Backtrace reporter uses. */
typealias AppSession = AppForeground
