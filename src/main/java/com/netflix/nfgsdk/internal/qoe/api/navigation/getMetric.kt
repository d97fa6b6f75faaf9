/*
 * Forwards unchanged to logRenderCompletion; JvmStatic makes it a static method for Java callers.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context

/**
 * [logRenderCompletion] under the name some screens call it: `getMetric.getMetric(context, reason)`.
 */
object getMetric {
    @JvmStatic
    fun getMetric(context: Context, renderCompletionReason: RenderCompletionReason) =
        logRenderCompletion(context, renderCompletionReason)
}
