/*
 * Holds two static composition locals, one for the theme and one for the token set. Both default
 * to the Dark variants when no provider above in the composition supplies a value. Because they
 * are static, replacing a provided value recomposes the whole subtree under the provider, instead
 * of only the places that read it.
 */
package com.netflix.hawkins.consumer.tokens.locals;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.TokenSet;

import org.jetbrains.annotations.NotNull;

public final class TokenResolver {
    @NotNull
    private static final ProvidableCompositionLocal<Theme> themeState = CompositionLocalKt.staticCompositionLocalOf(() -> darkTheme());
    @NotNull
    private static final ProvidableCompositionLocal<TokenSet> tokenSetState = CompositionLocalKt.staticCompositionLocalOf(() -> darkTokenSet());

    @NotNull
    public static final ProvidableCompositionLocal<Theme> theme() {
        return themeState;
    }

    @NotNull
    public static final ProvidableCompositionLocal<TokenSet> tokenSet() {
        return tokenSetState;
    }

    private static final Theme darkTheme() {
        return Theme.Dark;
    }

    private static final TokenSet darkTokenSet() {
        return TokenSet.Dark;
    }
}
