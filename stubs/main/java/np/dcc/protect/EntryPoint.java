package np.dcc.protect;

/**
 * Stand-in for the protector runtime that MainActivity's static initializer calls. The real one
 * is a native library that is not part of this build; this one does nothing.
 */
public final class EntryPoint {
    private EntryPoint() {
    }

    public static void stub(int index) {
    }
}
