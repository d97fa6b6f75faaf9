/*
 * Holds typed references to a sign-out screen whose root is a NestedScrollView. bind casts the
 * root first, then requires seven child views in a fixed order. It throws a NullPointerException
 * naming the first id that is missing. The root is stored both as rootView and as scrollView, and
 * the content and logo views are kept private.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class SignOutBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private NestedScrollView scrollView;

  @NonNull
  private ConstraintLayout content;

  @NonNull
  public final NetflixTextView header;

  @NonNull
  private NetflixImageView logo;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  public final NetflixTextButton secondaryButton;

  @NonNull
  public final NetflixTextButton signOut;

  @NonNull
  public final NetflixTextView subHeader;

  /**
   * Only assigns fields; all non-null guarantees come from the checks in bind.
   */
  private SignOutBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout content,
      @NonNull NetflixTextView header, @NonNull NetflixImageView logo,
      @NonNull NetflixTextButton primaryButton, @NonNull NetflixTextButton secondaryButton,
      @NonNull NetflixTextButton signOut, @NonNull NetflixTextView subHeader) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.content = content;
    this.header = header;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.signOut = signOut;
    this.subHeader = subHeader;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Returns only when every required child exists; otherwise it throws with the first missing id.
   */
  @NonNull
  public static SignOutBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException even if child
    // views are also missing.
    NestedScrollView scrollView = (NestedScrollView) rootView;
    // A missing required view jumps to the error below with its id.
    int id;
    missingId: {
      // First required lookup; if content is absent, no later view is checked.
      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      NetflixImageView logo = (NetflixImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      NetflixTextButton secondaryButton = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Uses the same signOut id as the consent screen's sign-out button, resolved here within
      // this root only.
      id = R.id.signOut;
      NetflixTextButton signOut = (NetflixTextButton) ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      // Last required lookup; passing it means all seven children were found.
      id = R.id.sub_header;
      NetflixTextView subHeader = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // scrollView is passed twice, as the root and as the scrollView field.
      return new SignOutBinding(scrollView, scrollView, content, header, logo, primaryButton,
          secondaryButton, signOut, subHeader);
    }
    // getResourceName converts the numeric id left in id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
