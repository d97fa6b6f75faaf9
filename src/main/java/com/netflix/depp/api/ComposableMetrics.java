/*
 * Declares four ways to render a fragment-backed model source. One adds items to a LazyListScope
 * and returns ListContent. Three are composable-style calls that take the Compose Composer and
 * change flags: plain, with a Modifier, or bound to a LazyListState.
 */
package com.netflix.depp.api;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.apollographql.apollo.api.Fragment;

import org.jetbrains.annotations.NotNull;

public interface ComposableMetrics {
    /**
     * The only variant that returns a result; it emits into an existing lazy list scope instead of
     * composing directly.
     */
    @NotNull
    <T extends Fragment.Data> ListContent render(@NotNull RendererContext context, @NotNull LazyListScope scope,
            ModelSource<T> source);

    <T extends Fragment.Data> void render(@NotNull RendererContext context, ModelSource<T> source, Composer composer, int changed);

    <T extends Fragment.Data> void renderWithModifier(@NotNull RendererContext context, ModelSource<T> source,
            @NotNull Modifier modifier, Composer composer, int changed);

    <T extends Fragment.Data> void renderList(@NotNull RendererContext context, @NotNull ModelSource<T> source,
            @NotNull LazyListState listState, Composer composer, int changed);
}
