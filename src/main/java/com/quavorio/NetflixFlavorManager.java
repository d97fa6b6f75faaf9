/*
 * Connects the NetflixGames SDK's player-access and profile APIs to the app's FlavorManager
 * interface. The constructor takes the SDK instance, builds the cloud device and registers an
 * access event handler. When access is lost, that handler clears the user and asks for access
 * again. Every player-access result, from that path or from showNetflixAccessUI through
 * PlayerAccessCallback, ends in setUser, which updates the sign-in flag and the cloud device's
 * profile id and tells the activity when the id changes. The user fields are touched under the
 * manager's own monitor, and the language tag comes from the active profile or else the device
 * locale.
 */
package com.quavorio;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessEventType;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.games.player.profiles.CurrentProfile;

import java.util.Locale;

//*****************************************************************************
@Keep
public class NetflixFlavorManager implements FlavorManager {
  private static final String TAG = "NetflixFlavorManager";

  //****************************************************************************
  public NetflixFlavorManager(MainActivity activity) {
    m_activity = activity;
    // NetflixGames.getInstance() supplies the SDK object whose access and profile APIs all calls
    // below go through.
    m_sdk = NetflixGames.getInstance();

    // The cloud device is created before the event handler is registered, so any access event
    // handled later finds it ready when setUser calls setProfileId on it.
    m_cloudDevice = new NetflixCloudDevice(activity);

    // Register for any changes in player state
    m_sdk.getAccessApi().registerEventHandler(new EventHandler() {
      @Override
      public void onNetflixUiShown() {

      }

      @Override
      public void onNetflixUiHidden() {

      }

      @Override
      public void onPlayerAccessChanged(@NonNull PlayerAccessEvent playerAccessEvent) {
        // Locks the manager's monitor, the same one PlayerAccessCallback and getBCP47LanguageTag
        // use, so these paths do not run setUser at the same time.
        synchronized (NetflixFlavorManager.this) {
          // Only ACCESS_LOST is acted on; other event types leave the current user as it is.
          if (playerAccessEvent.eventType() == PlayerAccessEventType.ACCESS_LOST) {
            // The player is no longer available - clear current profile
            setUser("");

            // Attempt to reacquire profile
            com.netflix.games.Callback<PlayerAccessInfo>
                    callBackPlayerAccessInfo = new com.netflix.games.Callback<PlayerAccessInfo>() {
              @Override
              public void onResult(@NonNull NetflixResult<PlayerAccessInfo> result) {
                // The result may arrive after the outer block has exited, so it takes the monitor
                // again; the lock is reentrant, so a reply delivered synchronously inside the
                // outer block also works.
                synchronized (NetflixFlavorManager.this) {
                  // A result with no data leaves the user as cleared above, signed out with an
                  // empty id.
                  if (result.getData() != null) {
                    setUser(result.getData().getPlayerId());
                  }
                }
              }
            };
            // Because the user was cleared first, isSignedIn reports false until this request
            // returns a player id.
            m_sdk.getAccessApi().requestPlayerAccess(callBackPlayerAccessInfo);
          }
        }
      }
    });
  }

  //****************************************************************************
  @Override
  public Object getCloudDevice() {
    return m_cloudDevice;
  }

  //****************************************************************************
  @Override
  public String getBCP47LanguageTag() {
    synchronized(NetflixFlavorManager.this) {
      // The data of getCurrentProfile's result is cast to CurrentProfile; null data means no
      // profile is active, and the device locale is used instead.
      CurrentProfile currentProfile =
              (CurrentProfile)(m_sdk.getProfilesApi().getCurrentProfile().getData());

      // If there's no current profile, get from app locales.
      if(currentProfile == null) {
        // Only the first entry of the configuration's locale list is used.
        Locale locale = m_activity.getResources().getConfiguration().getLocales().get(0);

        String language = locale.getLanguage();

        // The country is appended only when non-empty: language en with country US gives en-US,
        // and a locale with no country gives just en.
        if (locale.getCountry() != null && !locale.getCountry().isEmpty()) {
          language = language + "-" + locale.getCountry();
        }

        // A non-empty variant is added after whatever came before, giving
        // language-country-variant, or language-variant when there is no country.
        if (locale.getVariant() != null && !locale.getVariant().isEmpty()) {
          language = language + "-" + locale.getVariant();
        }
        return language;
      }
      // With a profile present, its preferred language is returned as is, without the locale
      // formatting above.
      return currentProfile.getPreferredLanguage();
    }
  }

  //****************************************************************************
  @Override
  public boolean hasLanguageOverride() {
    return true;
  }

  //****************************************************************************
  @Override
  public Object getAchievements() {
    // Neither an achievements object nor an IAP device is provided here; callers get null from
    // both.
    return null;
  }

  //****************************************************************************
  @Override
  public Object getIAPDevice() {
    return null;
  }

  //****************************************************************************
  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Returns false, reporting that no activity result is handled by this flavor.
    return false;
  }

  //****************************************************************************
  @Override
  public boolean onRequestPermissionsResult(int requestCode,
      String[] permissions,
      int[] grantResults) {
    return false;
  }

  //****************************************************************************
  @Override
  public boolean isSignedIn() {
    // Reflects the last setUser call: true after a non-empty player id, false after an empty or
    // null one.
    return m_isLoggedIn;
  }

  //****************************************************************************
  @Override
  public String getUserName() {
    return m_userName;
  }

  //****************************************************************************
  @Override
  public void signIn() {

  }

  //****************************************************************************
  @Override
  public void signOut() {

  }

  //****************************************************************************
  @Override
  public void onStart() {

  }

  //****************************************************************************
  @Override
  public void onPause() {

  }

  //****************************************************************************
  @Override
  public void onResume() {

  }

  //****************************************************************************
  @Override
  public void onDestroy() {

  }

  //****************************************************************************
  @Override
  public void onStop() {

  }
  //****************************************************************************
  @Override
  public void showNetflixButton() {
    // Posted with runOnUiThread so the SDK button call runs on the UI thread whichever thread
    // calls this method.
    m_activity.runOnUiThread(() -> {
      m_sdk.getAccessApi().showNetflixAccessButton(m_activity);
    });
  }

  //****************************************************************************
  @Override
  public void hideNetflixButton() {
    m_activity.runOnUiThread(() -> {
      m_sdk.getAccessApi().hideNetflixAccessButton(m_activity);
    });
  }

  //****************************************************************************
  @Override
  public void showNetflixAccessUI() {
    // Inside the lambda this is still the manager, so the result goes through PlayerAccessCallback
    // into setUser, as on the reacquire path in the constructor.
    m_activity.runOnUiThread(() -> {
      m_sdk.getAccessApi().requestPlayerAccess(new PlayerAccessCallback(this));
    });
  }

  //****************************************************************************
  void setUser(String userProfileId) {
    // Null is treated like an empty id, so both sign the user out.
    if(userProfileId == null) userProfileId = "";
    // The previous id is kept so the native side is told only on a real change.
    String oldUserProfileId = m_userProfileId;

    if(userProfileId.isEmpty()) {
      m_userProfileId = "";
      m_isLoggedIn = false;
    } else {
      m_userProfileId = userProfileId;
      // The cloud device gets the id only on sign-in; clearing the user leaves its last profile id
      // in place.
      m_cloudDevice.setProfileId(m_userProfileId);
      m_isLoggedIn = true;
    }

    // Switching from empty to p1 fires the callback, setting p1 again does not, and clearing p1
    // back to empty fires it again, each time with true.
    if(!oldUserProfileId.equals(m_userProfileId)) {
      m_activity.nativeCallbackOnFinishUserProfileSync(true);
    }
  }

  private MainActivity m_activity;
  private String m_userName = "";
  /**
   * Read by isSignedIn; only setUser changes it.
   */
  private boolean m_isLoggedIn = false;
  private boolean m_isNameAuth = false;
  private boolean m_autoLoginStarted = false;
  private boolean m_isInit = false;

  /**
   * Set once in the constructor; setUser calls into it for every non-empty id.
   */
  NetflixCloudDevice m_cloudDevice = null;
  /**
   * The current player id, or empty when signed out; setUser compares against it to decide whether
   * to notify the activity.
   */
  String m_userProfileId = "";

  private NetflixGames m_sdk = null;
}
