/*
 * Connects a section's own LazyListState to the scroll-to-end effect, so reaching the list's end
 * is reported through the host's event sink. TrackSectionScroll is the entry point typed by host,
 * and it forwards to Observe.
 */
package com.netflix.depp.impl.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.netflix.depp.api.ActionHandler
import com.netflix.depp.api.SectionDescriptor
import com.netflix.depp.api.SectionHost
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.impl.d.ScrollToEndEffect
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Follows a section's own lazy list: scrolled to its end while the server has more of its entities,
 * the section is sent to its host as a scroll-to-end event.
 */
object ScrollObserver {
    @Composable
    fun Observe(unitSettings: SectionSettings, section: SectionDescriptor, lazyListState: LazyListState) {
        // The descriptor is cast to ServerElementSectionData, and any other descriptor type throws
        // ClassCastException. The handler reads eventSink() at call time.
        ScrollToEndEffect(
            eventHandler = ActionHandler { unitSettings.eventSink()(it) },
            model = section as ServerElementSectionData,
            lazyListState = lazyListState,
        )
    }
}

@Composable
fun TrackSectionScroll(host: SectionHost, section: ServerElementSectionData, state: LazyListState) {
    // The host is passed where SectionSettings is expected, so SectionHost is a SectionSettings.
    ScrollObserver.Observe(host, section, state)
}
