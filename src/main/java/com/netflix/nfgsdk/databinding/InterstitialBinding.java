/*
 * Holds typed references to the views of an interstitial card layout. bind looks up six child
 * views by resource ID inside a given root and packs them, with the root, into one immutable
 * object, so callers reach each view through a field instead of repeated lookups.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class InterstitialBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NetflixTextButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final NetflixTextButton doneButton;

  @NonNull
  public final ViewPager2 interstitialPager;

  @NonNull
  public final TabLayout interstitialTabLayout;

  @NonNull
  public final NetflixTextButton primaryButton;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private InterstitialBinding(@NonNull CardView rootView, @NonNull NetflixTextButton backButton,
      @NonNull ImageButton closeButton, @NonNull NetflixTextButton doneButton,
      @NonNull ViewPager2 interstitialPager, @NonNull TabLayout interstitialTabLayout,
      @NonNull NetflixTextButton primaryButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.interstitialPager = interstitialPager;
    this.interstitialTabLayout = interstitialTabLayout;
    this.primaryButton = primaryButton;
  }

  @NonNull
  public final CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; id always holds the ID of the lookup that just failed.
    missingId: {
      id = R.id.back_button;
      NetflixTextButton backButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      NetflixTextButton doneButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.interstitial_pager;
      ViewPager2 interstitialPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (interstitialPager == null) {
        break missingId;
      }

      id = R.id.interstitial_tab_layout;
      TabLayout interstitialTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (interstitialTabLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The root itself is cast to CardView, so a root of another type fails here with a
      // ClassCastException even when all children exist.
      return new InterstitialBinding((CardView) rootView, backButton, closeButton, doneButton,
          interstitialPager, interstitialTabLayout, primaryButton);
    }
    // Turns the numeric ID into its resource name, so a missing back button yields a message
    // ending in a name of the form package:id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
