package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context

/**
 * The render-completion report of a screen: a view of the screen shown in the context has finished
 * rendering, and how. Screens call it as `getMetric.getMetric(context, reason)`; it is
 * [logRenderCompletion].
 */
object getMetric {
    @JvmStatic
    fun getMetric(context: Context, renderCompletionReason: RenderCompletionReason) =
        logRenderCompletion(context, renderCompletionReason)
}
