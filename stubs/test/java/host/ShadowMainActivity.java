/*
 * Stands in for MainActivity's methods in Robolectric runs. Each lifecycle step runs Activity's
 * own step through ActivitySuper, records it with Engine and forwards it to the
 * NetflixFlavorManager made in onCreate. The SDK-related getters and actions delegate to that
 * manager. The glue getters return the objects built in onCreate, so before onCreate runs they
 * return null.
 */
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavorio.MainActivity;
import com.quavorio.NetflixFlavorManager;
import com.quavorio.NetworkAvailability;
import com.quavorio.NetworkUtil;
import com.quavorio.SoftKeyboard;
import com.quavorio.WifiDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the game engine's side of {@link MainActivity}: its native methods. It runs
 * Activity's own lifecycle (NativeActivity's needs the engine's library), creates the glue
 * objects the engine creates, hands them out through the native getters, starts the engine loop
 * on resume and records what comes back. Like the engine, it makes a {@link NetflixFlavorManager},
 * forwards the lifecycle to it and answers the SDK-related natives from it.
 */
@Implements(MainActivity.class)
public class ShadowMainActivity extends ShadowActivity {
    @RealObject
    private MainActivity activity;

    private SoftKeyboard softKeyboard;
    private NetworkAvailability networkAvailability;
    private NetworkUtil networkUtil;
    private WifiDevice wifiDevice;
    private NetflixFlavorManager flavorManager;

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        reflector(ActivitySuper.class, activity).onCreate(savedInstanceState);
        Engine.record("onCreate");
        softKeyboard = new SoftKeyboard(activity);
        networkAvailability = new NetworkAvailability(activity);
        networkUtil = new NetworkUtil();
        wifiDevice = new WifiDevice();
        Engine.record("created SoftKeyboard, NetworkAvailability, NetworkUtil, WifiDevice");
        flavorManager = new NetflixFlavorManager(activity);
        Engine.record("created NetflixFlavorManager");
        TextView surface = new TextView(activity);
        surface.setText("Engine stand-in: game surface");
        surface.setTextColor(Color.WHITE);
        surface.setTextSize(20);
        surface.setGravity(Gravity.CENTER);
        surface.setBackgroundColor(Color.rgb(0x1b, 0x3a, 0x5c));
        activity.setContentView(surface, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(activity);
    }

    @Implementation
    protected void onStart() {
        reflector(ActivitySuper.class, activity).onStart();
        Engine.record("onStart");
        flavorManager.onStart();
    }

    @Implementation
    protected void onResume() {
        reflector(ActivitySuper.class, activity).onResume();
        Engine.record("onResume");
        flavorManager.onResume();
        // The engine loop starts and registers itself with the glue that calls back into it.
        networkAvailability.init(Engine.POINTER);
        Engine.record("network status " + networkAvailability.getNetworkStatus());
    }

    @Implementation
    protected void onPause() {
        reflector(ActivitySuper.class, activity).onPause();
        Engine.record("onPause");
        flavorManager.onPause();
    }

    @Implementation
    protected void onStop() {
        reflector(ActivitySuper.class, activity).onStop();
        Engine.record("onStop");
        flavorManager.onStop();
    }

    @Implementation
    @Override
    protected void onDestroy() {
        // Unlike the other steps, this one goes to ShadowActivity's onDestroy rather than straight
        // to Activity's.
        super.onDestroy();
        Engine.record("onDestroy");
        flavorManager.onDestroy();
    }

    @Implementation
    protected void onWindowFocusChanged(boolean hasFocus) {
        Engine.record("onWindowFocusChanged(" + hasFocus + ")");
    }

    @Implementation
    protected void onGlobalLayout() {
        Engine.record("onGlobalLayout");
    }

    @Implementation
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Engine.record("onActivityResult(" + requestCode + ", " + resultCode + ")");
        flavorManager.onActivityResult(requestCode, resultCode, data);
    }

    @Implementation
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        flavorManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Implementation
    public Object getCloudDevice() {
        return flavorManager.getCloudDevice();
    }

    @Implementation
    public String getBCP47LanguageTag() {
        return flavorManager.getBCP47LanguageTag();
    }

    @Implementation
    public boolean getIsUserSignedIn() {
        return flavorManager.isSignedIn();
    }

    @Implementation
    public String getUserName() {
        return flavorManager.getUserName();
    }

    @Implementation
    public Object getAchievements() {
        return flavorManager.getAchievements();
    }

    @Implementation
    public Object getIAPDevice() {
        return flavorManager.getIAPDevice();
    }

    @Implementation
    public void requestUserSignin() {
        flavorManager.signIn();
    }

    @Implementation
    public void userSignout() {
        flavorManager.signOut();
    }

    @Implementation
    public void showNetflixAccessUI() {
        flavorManager.showNetflixAccessUI();
    }

    @Implementation
    public void showNetflixButton() {
        flavorManager.showNetflixButton();
    }

    @Implementation
    public void hideNetflixButton() {
        flavorManager.hideNetflixButton();
    }

    @Implementation
    public void nativeCallbackOnFinishUserProfileSync(boolean success) {
        Engine.record("callback nativeCallbackOnFinishUserProfileSync(" + success + ")");
    }

    @Implementation
    public String getPackageName() {
        return reflector(ContextWrapperSuper.class, activity).getPackageName();
    }

    @Implementation
    protected SoftKeyboard getSoftKeyboard() {
        return softKeyboard;
    }

    @Implementation
    protected NetworkAvailability getNetworkAvailability() {
        return networkAvailability;
    }

    @Implementation
    protected NetworkUtil getNetworkUtil() {
        return networkUtil;
    }

    @Implementation
    protected WifiDevice getWifiDevice() {
        return wifiDevice;
    }

    @ForType(Activity.class)
    interface ActivitySuper {
        @Direct
        void onCreate(Bundle savedInstanceState);

        @Direct
        void onStart();

        @Direct
        void onResume();

        @Direct
        void onPause();

        @Direct
        void onStop();
    }

    @ForType(ContextWrapper.class)
    interface ContextWrapperSuper {
        @Direct
        String getPackageName();
    }
}
