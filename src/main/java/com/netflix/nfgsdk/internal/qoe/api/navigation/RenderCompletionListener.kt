/*
 * Declares one callback that receives how a view's rendering ended.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

/** Told when a view of a screen has finished rendering, and how. */
interface RenderCompletionListener {
    fun onRenderEnded(renderCompletionReason: RenderCompletionReason)
}
