/*
 * Hosts the game as a native activity: the static initializer loads the native library, and nearly
 * every method, including the lifecycle callbacks, is declared native and implemented there. The
 * Java side supplies only fields set in the constructor, a runnable that switches the window into
 * immersive mode, and a Handler bound to the constructing thread. The remaining fields hold
 * window, session and keyboard state plus helper objects for networking, Wi-Fi and the soft
 * keyboard.
 */
package com.quavorio;

import android.app.NativeActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyCharacterMap;

import np.dcc.protect.EntryPoint;

public class MainActivity extends NativeActivity {
    /**
     * Public, static and not final, so any code in the process can replace it; it starts as null.
     */
    public static String KEY;
    /**
     * Sixteen upper-case hexadecimal digits in ascending order, so the character at index n is the
     * digit for the value n.
     */
    private static final String hexString = "0123456789ABCDEF";

    private FlavorManager flavorManager;

	private boolean sessionActive = false;
	private boolean uiVisible = false;
    private boolean paused = false;
	private int windowWidth = 0;
	private int windowHeight = 0;
	private long lastResizeTime = 0;
    private boolean resizePending = false;
    private NetworkUtil networkUtil = null;
    private SoftKeyboard softKeyboard = null;
    private WifiDevice wifiDevice = null;
    private NetworkAvailability networkAvailability = null;
    private KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
    private boolean keyboardShown = false;

	/**
	 * Set only after the library load below succeeds; while it stays false, calling any native
	 * method of this class throws UnsatisfiedLinkError.
	 */
	private static boolean libraryLoaded = false;

    public static native String adjustValue(String value);

	static {
        EntryPoint.stub(8);
		try {
			// A failed load is logged and not rethrown, so class initialization completes and the
			// activity object can still be created.
			System.loadLibrary("game");
			libraryLoaded = true;
		} catch (UnsatisfiedLinkError e) {
			Log.e("MainActivity", "UnsatisfiedLinkError while loading native library!");
		}
	}

    /**
     * The final package-name fields have no initializer where they are declared, so this
     * constructor must assign each of them exactly once.
     */
    public MainActivity() {
        playStorePackage = "com.android.vending";
        kindlePackage = "com.amazon.kindle";
        amazonShopPackage = "com.amazon.mShop.android";
        // Changing system UI visibility touches the view hierarchy, so this runnable has to run on
        // the UI thread.
        immersiveModeRunnable = new Runnable() {
            @Override
            public void run() {
                // 5894: immersive sticky fullscreen with hidden navigation and stable layout
                MainActivity.this.getWindow().getDecorView().setSystemUiVisibility(5894);
                Log.v("MainActivity", "Immersive fullscreen mode enabled");
            }
        };
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // so runnables posted to it run on that thread.
        handler = new Handler();
    }

    private native void b();

    public native boolean c();
    public native boolean d();

    public native String getBCP47LanguageTag();
    public native String getDateTimePattern();
    public native String getDeviceName();
    public native String getUserName();
    public native String getApkPath();

    public native NetworkAvailability getNetworkAvailability();
	public native NetworkUtil getNetworkUtil();
    public native boolean getIsUserSignedIn();
    public native boolean getIsLowPerformanceClassDevice();
    public native boolean getIsModded();

    public native int getDisplayRotation();

    public native Object getAchievements();
    public native Object getCloudDevice();
    public native Object getIAPDevice();

    public native void requestUserSignin();
    public native void userSignout();
	public native void showNetflixAccessUI();
	public native void hideNetflixButton();
	public native void showNetflixButton();
    public native boolean openURL(String url);
	public native void enableImmersiveMode();
	public native SoftKeyboard getSoftKeyboard();
	public native WifiDevice getWifiDevice();
    public native int getNumGamePads(int deviceId, int[] buttonKeys, int[] buttonIds);

    private native static String a(byte[] data);

    /**
     * The single-element boolean and int arrays give the caller a place to receive extra results
     * beside the returned bytes; httpGet and httpPost take the same pair of arrays.
     */
    private native byte[] e(String httpMethod, String url, String contentsType, String accepts, byte[] data, boolean[] uncompressed, int[] pStatusCode);
    public native byte[] httpGet(String url, String accepts, boolean[] uncompressedResponse, int[] pStatusCode);
    public native byte[] httpPost(String url, String contentsType, String accepts, byte[] data, boolean[] uncompressedResponse, int[] pStatusCode);


	public native boolean activityReady();
	public native boolean jniReady();
    public native boolean activityFailed();

    public native void nativeCallbackOnFinishUserProfileSync(boolean success);

    public native void f(boolean focused);

	public native void updateWindowSize();
	public native boolean windowIsResizeable();
	public native int getWindowWidth();
	public native int getWindowHeight();
    public native int getAudioSampleRate();
    public native int getDisplayXDpi();
    public native int getDisplayYDpi();
    public native int getAsciiCode(int keyCode, int metaState);
    /**
     * Declaring this override native replaces the Context implementation, so every call to
     * getPackageName on this activity, including calls made by the framework, runs in the native
     * library.
     */
    @Override
    public native String getPackageName();

    public native boolean enableExitCrashWorkaround();

	// activity life cycle functions
    @Override
    protected native void onCreate(Bundle savedInstanceState);
    @Override
    public native void onWindowFocusChanged(boolean hasFocus);
	@Override
	public native void onGlobalLayout();
    @Override
    protected native void onStart();
    @Override
    protected native void onStop();
    @Override
    protected native void onPause();
    @Override
    protected native void onResume();
    @Override
    protected native void onDestroy();

    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    private String[] emailPackages = { "com.google.android.gm", "com.android.email", "com.samsung.android.email.provider"
    };

    private final String playStorePackage;
    private final String kindlePackage;
    private final String amazonShopPackage;
    private Runnable immersiveModeRunnable;
    private Handler handler;

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

}
