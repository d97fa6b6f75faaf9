package com.netflix.depp.impl.pinot.d

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.EntityRenderer
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.container.SectionContainer

/**
 * Holds an empty cell content composable and a 6 dp spacer item.
 */
object MetricCells {
    /**
     * The same empty lambda is returned on every call, so callers get a stable reference.
     */
    private val placeholder: @Composable () -> Unit = {}

    /**
     * Adds a 6 dp vertical gap between list items.
     */
    private val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(6.dp))
    }

    fun cellContent(): @Composable () -> Unit {
        return placeholder
    }

    /** The empty cell content, under the name the zero-items section's content reads it by. */
    fun content(): @Composable () -> Unit = cellContent()

    fun spacer(): @Composable LazyItemScope.() -> Unit {
        return spacerItem
    }

    /** A section's cell: its treatment around [content], in the section's host. */
    @Composable
    operator fun invoke(
        context: EntityRenderer,
        unitSettings: SectionSettings,
        section: ServerElementSectionData,
        content: @Composable () -> Unit,
    ) {
        SectionContainer(context, unitSettings, section, content)
    }
}
