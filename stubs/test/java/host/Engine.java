package host;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine (native library "game"), which is not rebuilt. The Robolectric
 * shadows in this package do what the engine does to the Java side; every call from the engine
 * into the Java glue and every native callback back to it is printed and recorded here.
 */
public final class Engine {
    /** The pointer that the engine hands to the glue objects that call back into it. */
    public static final long POINTER = 0x6a6e69L;

    private static final List<String> events = new ArrayList<>();

    private Engine() {
    }

    /** Prints and records one event, e.g. {@code "callback nativeReportResult(Hero, false)"}. */
    public static synchronized void record(String event) {
        events.add(event);
        System.out.println("[engine] " + event);
    }

    public static synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    public static synchronized void reset() {
        events.clear();
    }
}
