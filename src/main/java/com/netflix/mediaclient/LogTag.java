/*
 * Keeps the tag given at construction in a final field, so getLogTag always returns it.
 */
package com.netflix.mediaclient;

/**
 * Carries a class's log tag; companions extend it to give their class a {@code logTag}.
 */
public class LogTag {
    private final String logTag;

    public LogTag(String logTag) {
        this.logTag = logTag;
    }

    public String getLogTag() {
        return logTag;
    }
}
