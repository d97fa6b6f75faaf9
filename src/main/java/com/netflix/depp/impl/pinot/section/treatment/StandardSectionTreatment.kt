/*
 * Lays out a section as a vertical column with a heading-styled title taken from the section
 * data's display string, when there is one, followed by the caller's content. The caller's
 * modifier applies to the column. The title gets its own fixed padding, full width and a test tag
 * built from the section id.
 */
package com.netflix.depp.impl.pinot.section.treatment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText as PinotTreatment
import com.netflix.hawkins.consumer.tokens.Typography
import com.netflix.mediaclient.util.withSemanticsTag as withTestTag

/**
 * "Standard" PinotSectionTreatment design: an optional title above the section content.
 */
@Composable
fun StandardSectionTreatment(
    context: SectionContext,
    settings: SectionSettings,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // A null display string skips the title entirely, so the content starts at the top of the
        // column with no space kept for a heading.
        data.data.displayString?.let { body ->
            PinotTreatment(
                text = body,
                modifier = Modifier
                    .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 6.dp)
                    .fillMaxWidth()
                    .withTestTag("PinotStandardSectionTreatment_s:${data.data.id}"),
                style = Typography.Heading.SectionTitle,
            )
        }
        content()
    }
}
