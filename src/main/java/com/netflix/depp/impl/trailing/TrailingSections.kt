/*
 * Gives sections one access point to the footer renderer that draws their trailing items.
 */
package com.netflix.depp.impl.trailing

import com.netflix.depp.impl.FooterRenderer

/** The renderer of a section's trailing item: the shared [FooterRenderer]. */
object TrailingSections {
    fun renderer(): FooterRenderer = FooterRenderer.instance()
}
