/*
 * Renders a section as only the content lambda the caller passes in, with no title, column or
 * padding around it, while taking the same parameters as StandardSectionTreatment.
 */
package com.netflix.depp.impl.pinot.section.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * PinotSectionTreatment design that renders only the section content.
 */
@Composable
fun ContentOnlySectionTreatment(
    context: SectionContext,
    settings: SectionSettings,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    content()
}
