package host;

import com.quavorio.MainActivity;
import com.quavorio.NetflixCloudDevice;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * What the engine does with the game's saves: it takes the cloud device from MainActivity's
 * getCloudDevice(), opens a session, writes a slot and asks for the metadata and the slot back.
 * The answers arrive through the device's update(dt), which the engine calls every frame.
 */
public final class GameSaves {
    public static final String SESSION = "quavorio";

    private GameSaves() {
    }

    public static NetflixCloudDevice cloudDevice(MainActivity activity) {
        return (NetflixCloudDevice) activity.getCloudDevice();
    }

    /** Writes {@code text} to {@code slot}, then requests the metadata (1) and the slot (2). */
    public static void saveAndRequestBack(MainActivity activity, String slot, String text) throws Exception {
        NetflixCloudDevice cloud = cloudDevice(activity);
        int session = cloud.createSession(SESSION);
        Engine.record("call createSession(" + SESSION + ") = " + session);
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        int written = cloud.writeFile(slot, "Level 3", data, data.length, session);
        Engine.record("call writeFile(" + slot + ", " + text + ") = " + written);
        // Package-private in the Java glue; the engine calls it through JNI.
        Method getMetaData = NetflixCloudDevice.class.getDeclaredMethod("getMetaData", int.class, int.class);
        getMetaData.setAccessible(true);
        Engine.record("call getMetaData(" + session + ", 1) = " + getMetaData.invoke(cloud, session, 1));
        cloud.readFile(slot, session, 2);
        Engine.record("call readFile(" + slot + ", " + session + ", 2)");
    }
}
