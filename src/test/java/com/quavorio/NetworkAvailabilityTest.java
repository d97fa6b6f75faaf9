/*
 * Feeds network changes to the game activity through the harness's Device and reads back only the
 * network-changed callbacks that Engine recorded. The first test fires changes before the activity
 * starts and expects them held back, then delivered in order once start and resume run. The second
 * expects a repeated loss to reach the engine once. Engine.reset runs before each test so each
 * test sees only its own events.
 */
package com.quavorio;

import static org.junit.Assert.assertEquals;

import host.Device;
import host.Engine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkAvailabilityTest {
    private static final String CHANGED = "callback nativeCallbackNetworkChanged(";
    /**
     * Every expected callback ends with the engine pointer in hex, so matching events share this
     * suffix.
     */
    private static final String POINTER = ", 0x" + Long.toHexString(Engine.POINTER) + ")";

    @Before
    public void reset() {
        Engine.reset();
    }

    private static List<String> changes() {
        List<String> changes = Engine.events();
        // Drops every recorded event that is not a network-changed callback, so other engine
        // traffic cannot break the list comparisons.
        changes.removeIf(e -> !e.startsWith(CHANGED));
        return changes;
    }

    @Test
    public void changesBeforeTheEngineRegistersAreReplayedInOrder() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        Device.networkLost(activity);
        Device.networkAvailable(activity, false);
        assertEquals(List.of(), changes());

        controller.start().resume();

        // Two device changes give three callbacks, in the order 0, 2, 1, and the last matches the
        // status the activity reports afterwards.
        assertEquals(List.of(CHANGED + "0" + POINTER, CHANGED + "2" + POINTER, CHANGED + "1" + POINTER), changes());
        assertEquals(1, activity.getNetworkAvailability().getNetworkStatus());
    }

    @Test
    public void onlyRealTransitionsReachTheEngine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.networkLost(activity);
        Device.networkLost(activity);

        // The second loss changes nothing, so exactly one callback is expected.
        assertEquals(List.of(CHANGED + "0" + POINTER), changes());
        assertEquals(0, activity.getNetworkAvailability().getNetworkStatus());
    }
}
