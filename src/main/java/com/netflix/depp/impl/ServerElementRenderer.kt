/*
 * Declares the Compose entry point that draws server element data. getInstance hands out one
 * lazily built ServerElementRendererImpl, and render simply forwards to Render.
 */
package com.netflix.depp.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.ServerElementData

interface ServerElementRenderer {
    companion object {
        private val instance by lazy {
            ServerElementRendererImpl()
        }

        fun getInstance(): ServerElementRenderer {
            return instance
        }
    }

    /**
     * Null data is accepted, and the implementation draws nothing for it.
     */
    @Composable
    fun <T : i0_2> Render(data: ServerElementData<T>?, modifier: Modifier)

    /** The placeholder of [data], as a page's renderer asks for it. */
    @Composable
    fun <T : i0_2> render(data: ServerElementData<T>?, modifier: Modifier) {
        Render(data, modifier)
    }
}
