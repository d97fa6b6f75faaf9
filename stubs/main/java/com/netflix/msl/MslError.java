package com.netflix.msl;

/**
 * Stand-in for the message-security library's error kinds (pass-through MSL, see client/toString):
 * only the one the code names, an invalid MSL entry, with how the agent treats it.
 */
public final class MslError {
    /** A message entry that fails validation: not transient, no challenge. */
    public static final MslError putMetric = new MslError("invalid entry", false, false);

    public final String name;
    public final boolean isTransient;
    public final boolean isChallenge;

    public MslError(String name, boolean isTransient, boolean isChallenge) {
        this.name = name;
        this.isTransient = isTransient;
        this.isChallenge = isChallenge;
    }

    @Override
    public String toString() {
        return name;
    }
}
