package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context
import com.netflix.mediaclient.Log

/** Notes that the screen shown in [context] finished rendering, and how. */
fun logRenderCompletion(context: Context, reason: RenderCompletionReason) {
    Log.d("nf_qoe_render", "render completed in ${context.javaClass.simpleName}: $reason")
}
