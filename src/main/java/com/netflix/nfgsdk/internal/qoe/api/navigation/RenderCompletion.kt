/*
 * Logs every completion to the Android log, then passes it to the navigation tracker of the
 * current QoE provider, if there is one.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeProvider

/**
 * Notes that the screen shown in [context] finished rendering, and how: the QoE navigation tracker
 * (when QoE tracks navigation) ends the screen's navigation level.
 */
fun logRenderCompletion(context: Context, reason: RenderCompletionReason) {
    Log.d("nf_qoe_render", "render completed in ${context.javaClass.simpleName}: $reason")
    // Contexts other than NetflixActivity, such as an application context, are logged but not
    // reported.
    val activity = context as? NetflixActivity ?: return
    QoeProvider.getCurrent()?.navigation?.onRenderCompleted(activity, reason)
}
