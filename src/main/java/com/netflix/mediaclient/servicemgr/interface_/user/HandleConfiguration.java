/*
 * An immutable value: the three rules are fixed at construction and only read back. They are boxed
 * so that null can stand for a missing rule.
 */
package com.netflix.mediaclient.servicemgr.interface_.user;

import androidx.annotation.Nullable;

/** The rules a profile's handle must follow, as the backend gives them; a null value sets no rule. */
public final class HandleConfiguration {
    /**
     * Integer rather than int, so an absent length stays null instead of becoming 0.
     */
    @Nullable private final Integer minLength;
    @Nullable private final Integer maxLength;
    @Nullable private final String pattern;

    public HandleConfiguration(@Nullable Integer minLength, @Nullable Integer maxLength, @Nullable String pattern) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.pattern = pattern;
    }

    @Nullable
    public Integer getMinLength() {
        return minLength;
    }

    @Nullable
    public Integer getMaxLength() {
        return maxLength;
    }

    @Nullable
    public String getPattern() {
        return pattern;
    }
}
