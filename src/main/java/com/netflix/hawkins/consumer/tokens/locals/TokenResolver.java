package com.netflix.hawkins.consumer.tokens.locals;

import androidx.compose.runtime.r_2;
import androidx.compose.runtime.x1_2;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.TokenSet;

import org.jetbrains.annotations.NotNull;

/**
 * Both holders are created once, when the class loads, with dark defaults. theme() and tokenSet()
 * always return those same instances.
 */
public final class TokenResolver {
    @NotNull
    private static final x1_2<Theme> themeState = r_2.f(() -> darkTheme());
    @NotNull
    private static final x1_2<TokenSet> tokenSetState = r_2.f(() -> darkTokenSet());

    @NotNull
    public static final x1_2<Theme> theme() {
        return themeState;
    }

    @NotNull
    public static final x1_2<TokenSet> tokenSet() {
        return tokenSetState;
    }

    private static final Theme darkTheme() {
        return Theme.Dark;
    }

    private static final TokenSet darkTokenSet() {
        return TokenSet.Dark;
    }
}
