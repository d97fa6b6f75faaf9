/*
 * Declares the operations a build-specific implementation must supply: sign-in state and actions,
 * achievement, cloud and purchase objects, language settings, activity lifecycle hooks, and
 * permission and activity results.
 */
package com.quavorio;

import android.content.Intent;

import androidx.annotation.Keep;

@Keep
public interface FlavorManager {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    boolean isSignedIn();

    String getUserName();

    void signIn();

    void signOut();

    Object getAchievements();

    Object getCloudDevice();

    Object getIAPDevice();

    // Convert system language into BCP 47
    String getBCP47LanguageTag();

    boolean hasLanguageOverride();

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void hideNetflixButton();
    void showNetflixAccessUI();

    void showNetflixButton();
}
