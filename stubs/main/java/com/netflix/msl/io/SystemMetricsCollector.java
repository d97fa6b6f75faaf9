// Stands in for the value holder of the maker's MSL library (com.netflix.msl.io, not served) that
// its JSON reader makes of each text value it reads.
package com.netflix.msl.io;

public class SystemMetricsCollector {
    private final String value;

    public SystemMetricsCollector(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
