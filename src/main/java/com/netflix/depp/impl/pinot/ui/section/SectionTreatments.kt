/*
 * Gives each treatment composable one shared signature of action handler, section context, data
 * and content, so a caller can swap them by treatment type. The two extensions at the end read a
 * section's treatment and its type name for that choice.
 */
package com.netflix.depp.impl.pinot.ui.section

import androidx.compose.runtime.Composable
import com.netflix.depp.api.DeppActionHandler
import com.netflix.depp.api.DeppSectionContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.treatment.ContentOnlySectionTreatment
import com.netflix.depp.impl.pinot.section.treatment.StandardSectionTreatment
import com.netflix.depp.impl.pinot.ui.treatments.PinotMultiHeadlineSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

// The section treatments PinotSection picks by the treatment's type: the standard title, the
// billboard (its entity is the whole section, so the content alone) and the multi-headline.

@Composable
internal fun StandardSection(
    actionHandler: DeppActionHandler, sectionContext: DeppSectionContext, data: ServerElementSectionData, content: @Composable () -> Unit,
) {
    // actionHandler is not passed on. The section context fills both of the treatment's first two
    // parameters, and the two treatments below follow the same pattern.
    StandardSectionTreatment(sectionContext, sectionContext, data, content)
}

@Composable
internal fun BillboardSection(
    actionHandler: DeppActionHandler, sectionContext: DeppSectionContext, data: ServerElementSectionData, content: @Composable () -> Unit,
) {
    ContentOnlySectionTreatment(sectionContext, sectionContext, data, content)
}

@Composable
internal fun MultiHeadlineSection(
    actionHandler: DeppActionHandler, sectionContext: DeppSectionContext, data: ServerElementSectionData, content: @Composable () -> Unit,
) {
    PinotMultiHeadlineSection(sectionContext, sectionContext, data, content)
}

/**
 * Null when the section data carries no treatment.
 */
internal fun PinotSectionData.treatment(): PinotSectionData.SectionTreatment? = sectionTreatment

/**
 * The GraphQL type name, which is the value a treatment is chosen by.
 */
internal fun PinotSectionData.SectionTreatment.typename(): String = typename
