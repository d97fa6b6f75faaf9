/*
 * Renders the default router into a LazyColumn with two calls. A null element must add no item. A
 * billboard model with no matching handler must fall back to a single item showing the fragment's
 * class name. Both calls report RenderResult.Done, and the list ends with exactly one item.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.ActionHandler
import com.netflix.depp.api.PageData
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.SectionSettings
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiModel
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPlayGameBillboardEntityTreatment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fragment router's own branches: no element, and an element no handler of the registry draws. */
@RunWith(RobolectricTestRunner::class)
class PinotFragmentRouterTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Section settings with empty page data, a no-op action handler and a no-op event sink, which
     * is enough for the router to call into.
     */
    private val host = object : SectionSettings {
        override val pageData = object : PageData {}
        override val actionHandler = ActionHandler {}
        override fun eventSink(): (UiEvent<*, *, *>) -> Unit = {}
    }

    /** A billboard treatment: the menu's entities are app icons and box shots, no handler draws it. */
    private val billboard = object : UiModel<i0_2> {
        override val data = PinotPlayGameBillboardEntityTreatment("Play now", null, null)
    }

    @Test
    fun noElementAddsNothingAndAnElementNoHandlerDrawsFallsBackToItsFragmentsName() {
        val router = defaultRenderers()
        var none: RenderResult? = null
        var fallback: RenderResult? = null
        lateinit var list: LazyListState
        compose.setContent {
            list = rememberLazyListState()
            LazyColumn(state = list) {
                // The explicit type argument is needed because a null element gives no model type
                // to infer.
                none = router.addToLazyList<i0_2>(host, this, null)
                fallback = router.addToLazyList(host, this, billboard)
            }
        }
        compose.onNodeWithText("PinotPlayGameBillboardEntityTreatment").assertExists()
        assertEquals(RenderResult.Done, none)
        assertEquals(RenderResult.Done, fallback)
        // runOnIdle reads the count after composition settles, and the single item is the
        // fallback.
        assertEquals(1, compose.runOnIdle { list.layoutInfo.totalItemsCount })
    }
}
