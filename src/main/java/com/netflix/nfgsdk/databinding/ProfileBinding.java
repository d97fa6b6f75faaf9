/*
 * Holds typed references to a profile item: an avatar image and a name text inside a
 * ConstraintLayout root. bind requires both children and throws a NullPointerException naming the
 * first one missing. The root is kept in a private field only.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView avatar;

  @NonNull
  public final NetflixTextView profileName;

  private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView avatar,
      @NonNull NetflixTextView profileName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.profileName = profileName;
  }

  /**
   * The avatar is checked before the name, so a layout missing both reports avatar.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      NetflixImageView avatar = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      NetflixTextView profileName = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after both children were found, so a wrong
      // root type fails with ClassCastException rather than the missing-view error.
      return new ProfileBinding((ConstraintLayout) rootView, avatar, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
