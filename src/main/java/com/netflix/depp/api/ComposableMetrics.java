package com.netflix.depp.api;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.apollographql.apollo.api.i0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Render entry points for a ModelSource. The LazyListScope form returns ListContent. The others
 * take a Composer and Compose's changed flags instead.
 */
public interface ComposableMetrics {
    @NotNull
    <T extends i0_2> ListContent render(@NotNull RenderContext context, @NotNull LazyListScope scope,
            ModelSource<T> source);

    <T extends i0_2> void render(@NotNull RenderContext context, ModelSource<T> source, Composer composer, int changed);

    <T extends i0_2> void renderWithModifier(@NotNull RenderContext context, ModelSource<T> source,
            @NotNull Modifier modifier, Composer composer, int changed);

    <T extends i0_2> void renderList(@NotNull RenderContext context, @NotNull ModelSource<T> source,
            @NotNull LazyListState listState, Composer composer, int changed);
}
