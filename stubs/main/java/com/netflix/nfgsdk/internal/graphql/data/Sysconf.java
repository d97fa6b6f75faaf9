package com.netflix.nfgsdk.internal.graphql.data;

/**
 * Plain stand-in for the obfuscator's keys of hidden calls (the MSL agent's dispatch): they hold
 * no key and resolve nothing; each reads as 0, so a hidden call stays hidden.
 */
public final class Sysconf {
    private Sysconf() {
    }

    public static final class Key {
        private Key() {
        }

        public static int value() {
            return 0;
        }
    }

    public static final class ValueSource {
        private ValueSource() {
        }

        public static int next() {
            return 0;
        }
    }
}
