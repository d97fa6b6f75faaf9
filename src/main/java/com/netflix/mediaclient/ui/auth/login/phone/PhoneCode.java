/*
 * Immutable holder of one country's id, name and phone prefix, with a helper that adds a plus sign
 * for display.
 */
package com.netflix.mediaclient.ui.auth.login.phone;

/**
 * A country a phone number can be from: its id (the country code, e.g. "US"), its name and its
 * phone code prefix (e.g. "+1"). Declared in Java: Kotlin callers read the name both as
 * {@code name} and {@code getName()}.
 */
public final class PhoneCode {
    private final String id;
    private final String name;
    private final String code;

    public PhoneCode(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /** The phone code as shown next to a number: with a leading plus. */
    public String getFormattedCountryCode() {
        // "1" becomes "+1" and "+44" stays as it is; a null code throws NullPointerException.
        return code.startsWith("+") ? code : "+" + code;
    }
}
