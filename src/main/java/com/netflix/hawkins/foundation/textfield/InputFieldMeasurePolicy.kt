/*
 * Measures a text input's parts, found by layoutId, then places them. Side parts are measured
 * first and their widths are taken off each later part's constraints, so label, text and hint get
 * only the width left between them. Height comes from calculateInputFieldHeight, capped by the
 * constraints; the container fills the field above the supporting text, and labelProgress moves
 * the label and pushes the text down together.
 */
package com.netflix.hawkins.foundation.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.lerp
import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.consumer.component.input.InputType
import kotlin.math.max
import kotlin.math.roundToInt

/** Minimum height of the text line of a field. */
val InputTextMinHeight = 24.dp

/** Minimum heights of a small and a standard field. */
val SmallInputMinHeight = 48.dp
val StandardInputMinHeight = 56.dp

/**
 * Lays out the parts [InputFieldLayout] tags: icons at the sides, centred on the field; the label
 * moving from the middle of the field ([labelProgress] 0) to its top ([labelProgress] 1); the
 * text (or hint) under it; the container behind the field; the supporting text below.
 */
internal class InputFieldMeasurePolicy(
    private val singleLine: Boolean,
    private val labelProgress: Float,
    private val contentPadding: PaddingValues,
    private val size: InputSize,
    private val presentationType: InputType,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val topPadding = contentPadding.calculateTopPadding().roundToPx()
        val bottomPadding = contentPadding.calculateBottomPadding().roundToPx()
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        // A missing id gives null, so every optional part is nullable below; with duplicate ids
        // the first wins.
        fun part(id: String, c: Constraints): Placeable? = measurables.firstOrNull { it.layoutId == id }?.measure(c)

        // sides sums the icon widths; offset lowers a max width, clamped at zero: max 300 with a
        // 48 px leading icon leaves 252 for trailing.
        var sides = 0
        val leading = part("Leading", loose)?.also { sides += it.width }
        val trailing = part("Trailing", loose.offset(horizontal = -sides))?.also { sides += it.width }
        val prefix = part("Prefix", loose.offset(horizontal = -sides))
        val suffix = part("Suffix", loose.offset(horizontal = -sides - (prefix?.width ?: 0)))
        val label = part("Label", loose.offset(horizontal = -sides, vertical = -bottomPadding))
        val supporting = part("Supporting", loose.copy(minHeight = 0))
        val middle = sides + (prefix?.width ?: 0) + (suffix?.width ?: 0)
        // Keeping the min width, less middle, stretches the text over the space left; its height
        // leaves out both paddings and the supporting text.
        val textConstraints = constraints.copy(minHeight = 0)
            .offset(horizontal = -middle, vertical = -topPadding - bottomPadding - (supporting?.height ?: 0))
        // first throws NoSuchElementException when no child is tagged TextField, so that part is
        // required.
        val textField = measurables.first { it.layoutId == "TextField" }.measure(textConstraints)
        val hint = part("Hint", textConstraints.copy(minWidth = 0))

        // Example: min 0, max 400, middle 100, text 200, label 80 gives 300.
        val width = maxOf(
            constraints.minWidth,
            middle + max(textField.width, max(label?.width ?: 0, hint?.width ?: 0)),
        ).coerceAtMost(constraints.maxWidth)
        val totalHeight = calculateInputFieldHeight(
            textField.height,
            presentationType,
            size,
            label?.height ?: 0,
            leading?.height ?: 0,
            trailing?.height ?: 0,
            prefix?.height ?: 0,
            suffix?.height ?: 0,
            hint?.height ?: 0,
            supporting?.height ?: 0,
            labelProgress,
            constraints,
            density,
            contentPadding,
        ).coerceAtMost(constraints.maxHeight)
        val fieldHeight = totalHeight - (supporting?.height ?: 0)
        // Fixed constraints make the container exactly width by fieldHeight, whatever size it
        // would choose.
        val container = part("Container", Constraints.fixed(width, fieldHeight))

        return layout(width, totalHeight) {
            // Placed first, so it is drawn beneath every part placed after it.
            container?.place(0, 0)
            // Icons are centred in fieldHeight, so supporting text does not shift them: field 56,
            // icon 24 gives y 16.
            leading?.place(0, (fieldHeight - leading.height) / 2)
            trailing?.place(width - trailing.width, (fieldHeight - trailing.height) / 2)
            val start = leading?.width ?: 0
            val labelHeight = label?.height ?: 0
            // Resting, the label sits where the text would; floating, it sits at the top padding.
            val restingTop = if (singleLine) (fieldHeight - labelHeight) / 2 else topPadding
            // Example: single line, field 56, label 20, top padding 8 gives a resting top of 18,
            // and 13 at progress 0.5.
            label?.place(start, lerp(restingTop, topPadding, labelProgress))
            // The text drops by label height times progress: label 20, padding 8, progress 1 gives
            // 28.
            val textTop = topPadding + (labelHeight * labelProgress).roundToInt()
            prefix?.place(start, textTop)
            val textStart = start + (prefix?.width ?: 0)
            hint?.place(textStart, textTop)
            textField.place(textStart, textTop)
            // The suffix follows the measured text width, so it sits right after the text.
            suffix?.place(textStart + textField.width, textTop)
            supporting?.place(0, fieldHeight)
        }
    }
}
