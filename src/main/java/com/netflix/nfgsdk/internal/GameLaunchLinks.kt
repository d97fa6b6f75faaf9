/*
 * Lifecycle callback that logs, through DeepLinkLogger, the intent of each game activity that is
 * newly created.
 */
package com.netflix.nfgsdk.internal

import android.app.Activity
import android.os.Bundle
import com.netflix.mediaclient.android.app.ActivityLifecycleCallbacksAdapter
import com.netflix.mediaclient.ui.NetflixActivity

/**
 * The game's own activities (not the SDK's screens) as they are created: the link that opened
 * each, if any, goes into the logging context ([DeepLinkLogger]).
 */
object GameLaunchLinks : ActivityLifecycleCallbacksAdapter() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // SDK screens are NetflixActivity and are skipped. A saved state marks a re-creation, such
        // as after a rotation, and is skipped too.
        if (activity !is NetflixActivity && savedInstanceState == null) {
            DeepLinkLogger.logDeepLink(activity.intent)
        }
    }
}
