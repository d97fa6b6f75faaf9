package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context
import com.netflix.mediaclient.Log

/**
 * The render-completion report of a screen: a view of the screen shown in the context has finished
 * rendering, and how. Screens call it as `getMetric.getMetric(context, reason)`; a caller that
 * names it `logRenderCompletion` imports it under that name. No QoE navigation tracker is in the
 * build, so the report goes to the log.
 */
object getMetric {
    private const val TAG = "nf_qoe_render"

    @JvmStatic
    fun getMetric(context: Context, renderCompletionReason: RenderCompletionReason) {
        Log.debug(TAG, "render ended: $renderCompletionReason (${context.javaClass.simpleName})")
    }
}
