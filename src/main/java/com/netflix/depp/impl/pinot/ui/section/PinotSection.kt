/*
 * Chooses how a server-driven section is laid out from its treatment. PinotSection reads the
 * treatment's typename and passes all four arguments unchanged to one of three named layouts, or
 * to the private fallback. The fallback stacks an optional debug caption above the caller's
 * content.
 */
package com.netflix.depp.impl.pinot.ui.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.DeppActionHandler
import com.netflix.depp.api.DeppSectionContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.typography.styles.CaptionStyle
import com.netflix.mediaclient.util.DebugUtils as BuildConfigUtils

// Picks the section layout from the treatment's GraphQL typename; unknown or missing ones get the default column.
@Composable
fun PinotSection(
    actionHandler: DeppActionHandler, sectionContext: DeppSectionContext, data: ServerElementSectionData, content: @Composable () -> Unit
) {
    // The treatment can be null; the safe call then yields a null typename, which matches the else
    // branch.
    val treatment = data.fragment().treatment()
    when (treatment?.typename()) {
        "PinotStandardSectionTreatment" -> StandardSection(actionHandler, sectionContext, data, content)
        "PinotBillboardSectionTreatment" -> BillboardSection(actionHandler, sectionContext, data, content)
        "PinotMultiHeadlineSectionTreatment" -> {
            MultiHeadlineSection(actionHandler, sectionContext, data, content)
        }
        else -> DefaultSection(actionHandler, sectionContext, data, content)
    }
}

/**
 * Also reached when the treatment is null, so it must not assume one exists.
 */
@Composable
private fun DefaultSection(
    actionHandler: DeppActionHandler, sectionContext: DeppSectionContext,data: ServerElementSectionData, content: @Composable () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Shows the treatment's typename above the content when the flag is on.
        if (BuildConfigUtils.isDebug()) {

            // Read again from data, because only data is passed in.
            val treatment = data.fragment().treatment()

            // A null treatment or typename gives an empty caption, which still takes up the 4dp
            // top and 6dp bottom padding.
            HawkinsText(
                treatment?.typename() ?: "",
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                        bottom = 6.dp
                    )
                    .fillMaxWidth(),
                style = CaptionStyle)
        }
        // Runs whether or not the debug check passes, and always after the caption.
        content()
    }
}
