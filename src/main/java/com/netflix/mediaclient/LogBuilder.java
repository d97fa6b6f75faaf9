/*
 * Collects a log entry's fields in a mutable object. The with methods return this so calls can
 * chain, while the setters set the same fields and return nothing.
 */
package com.netflix.mediaclient;

/**
 * One log entry put together before it is written: a message, a throwable and an optional tag.
 */
public class LogBuilder {
    /**
     * Only setTag sets tag, and it stays null until that is called.
     */
    private String tag;
    private String message;
    private Throwable throwable;

    /**
     * The setter writes the same field, so whichever call comes later wins.
     */
    public LogBuilder withMessage(String message) {
        this.message = message;
        return this;
    }

    public LogBuilder withThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
