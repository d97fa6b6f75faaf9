/*
 * Wraps a section's content in its treatment by handing the host to PinotSection, once for its
 * action handler and once as itself.
 */
package com.netflix.depp.impl.pinot.sections.container

import androidx.compose.runtime.Composable
import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.SectionHost
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.ui.section.PinotSection

/** A section's [content] under the section's treatment, in its host. */
@Composable
fun SectionContainer(
    renderer: EntityRenderer,
    host: SectionHost,
    section: ServerElementSectionData,
    content: @Composable () -> Unit,
) {
    // The renderer parameter is not passed on.
    PinotSection(host.actionHandler, host, section, content)
}
