package host;

import com.quavorio.NetworkAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The engine's side of {@link NetworkAvailability}: receives connection state changes. */
@Implements(NetworkAvailability.class)
public class ShadowNetworkAvailability {
    @Implementation
    protected void nativeCallbackNetworkChanged(int status, long nativePointer) {
        // Robolectric runs this instead of NetworkAvailability's own method.
        Engine.record("callback nativeCallbackNetworkChanged(" + status + ", 0x" + Long.toHexString(nativePointer) + ")");
    }
}
