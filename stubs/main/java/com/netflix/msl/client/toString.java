package com.netflix.msl.client;

import com.netflix.msl.MslError;
import com.netflix.msl.MslException;
import com.netflix.msl.client.a.getMetrics;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the message-security library's client, as a pass-through: there is no crypto
 * session, a message's data goes as it is (see MSLVolleyRequest's exchange), and a user's identity
 * is the user's own id. Called members only.
 */
public final class toString {
    private final getMetrics context;
    private final Map<String, String> values = new TreeMap<>();

    public toString(getMetrics context) {
        this.context = context;
    }

    public getMetrics getContext() {
        return context;
    }

    /** The user id token for the user [key]: in the pass-through a user id stands for itself. */
    public synchronized Object getMetric(String key) {
        String value = values.get(key);
        return value != null ? value : key;
    }

    /** Keeps [value] under [key]. */
    public synchronized boolean set(String key, String value) {
        values.put(key, value);
        return true;
    }

    /** The values the client keeps, as one string. */
    public synchronized String SystemMetricsLogger() {
        return values.toString();
    }

    /** Wraps data for a message: without a crypto session, the data itself. */
    public byte[] set(byte[] data) {
        return data.clone();
    }

    /** Binds the user [from]'s credentials to the profile [to]: their token is the user's id. */
    public synchronized void diff(String from, String to) throws MslException {
        if (from == null || to == null || from.isEmpty() || to.isEmpty()) {
            throw new MslException(MslError.putMetric, "no user or profile to bind");
        }
        values.put(to, from);
    }

    /** Whether the client's session stands: the pass-through has no session to lose. */
    public boolean isValid() {
        return true;
    }
}
