/*
 * Binds a profile card whose root is a NestedScrollView. It holds a required title, a nested
 * profile view bound through ProfileBinding.bind, and a subtitle and separator that bind accepts
 * as null. Only the title and the nested profile binding are public.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileCardBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProfileBinding profile;

  /**
   * May be null because bind never checks it; any code reading subtitle or separator must handle
   * null.
   */
  @Nullable
  private NetflixTextView subtitle;

  @NonNull
  public final NetflixTextView title;

  @Nullable
  private Guideline separator;

  private ProfileCardBinding(@NonNull NestedScrollView rootView, @NonNull ProfileBinding profile,
      @Nullable NetflixTextView subtitle, @NonNull NetflixTextView title,
      @Nullable Guideline separator) {
    this.rootView = rootView;
    this.profile = profile;
    this.subtitle = subtitle;
    this.title = title;
    this.separator = separator;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Resolves the child views in order; subtitle and separator are optional, the first
    // missing required one is reported below.
    int id;
    missingId: {
      id = R.id.profile;
      View profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      // The nested bind runs before the title check, so any failure from ProfileBinding.bind
      // happens before a missing title could be reported.
      ProfileBinding profileBinding = ProfileBinding.bind(profile);

      id = R.id.profile_card_subtitle;
      // id is reassigned here without a break, so a later failure always reports the title id,
      // never the subtitle.
      NetflixTextView subtitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.profile_card_title;
      NetflixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.separator;
      Guideline separator = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the root to be a NestedScrollView; otherwise it throws
      // ClassCastException.
      return new ProfileCardBinding((NestedScrollView) rootView, profileBinding, subtitle, title,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
