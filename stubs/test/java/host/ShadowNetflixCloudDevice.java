package host;

import com.quavorio.NetflixCloudDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

/** The engine's side of {@link NetflixCloudDevice}: receives save metadata and read results. */
@Implements(NetflixCloudDevice.class)
public class ShadowNetflixCloudDevice {
    @Implementation
    protected void nativeCallbackGetMetaData(String[] fileNames, String[] fileInfo, String[] lastModified, boolean[] uploaded, int result, int requestId) {
        // Robolectric runs this instead of NetflixCloudDevice's own method, and extraInfo,
        // overwrite, lastModified and uploaded never reach the log.
        Engine.record("callback nativeCallbackGetMetaData(" + Arrays.toString(fileNames) + ", " + Arrays.toString(fileInfo)
                + ", result " + result + ", request " + requestId + ")");
    }

    @Implementation
    protected void nativeCallbackOnReadFileFinished(String filename, String description, String extraInfo, boolean overwrite, byte[] data, int result, int requestId) {
        Engine.record("callback nativeCallbackOnReadFileFinished(" + filename + ", " + description + ", "
                + (data == null ? "no data" : new String(data, java.nio.charset.StandardCharsets.UTF_8)) + ", result " + result + ", request " + requestId + ")");
    }
}
