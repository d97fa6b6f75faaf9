/*
 * Binds a scrolling header layout under a NestedScrollView root: a content ConstraintLayout, a
 * logo, header and sub-header texts, and a primary button. bind requires all five ids and throws
 * on the first missing one. Only primaryButton is public; the other views sit in private fields
 * with no accessor.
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

public final class ScrollHeaderBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from R.id.content, not from an id named layout.
   */
  @NonNull
  private ConstraintLayout layout;

  @NonNull
  private NetflixTextView header;

  @NonNull
  private NetflixImageView logo;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  private NetflixTextView subHeader;

  private ScrollHeaderBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout layout,
      @NonNull NetflixTextView header, @NonNull NetflixImageView logo,
      @NonNull NetflixTextButton primaryButton, @NonNull NetflixTextView subHeader) {
    this.rootView = rootView;
    this.layout = layout;
    this.header = header;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.subHeader = subHeader;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollHeaderBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported below.
    int id;
    missingId: {
      // content is checked first, so if it is missing no other lookup runs and the message names
      // content.
      id = R.id.content;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // header, logo and sub_header are the same R.id constants LoginFormBinding uses. The lookup
      // is confined to this rootView, so the shared ids resolve independently per layout.
      id = R.id.header;
      NetflixTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      NetflixImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Lookups go in alphabetical order of id names. With primary_button and sub_header both
      // missing, primary_button is reported.
      id = R.id.primary_button;
      NetflixTextButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // The root cast comes last, so a non-NestedScrollView root throws ClassCastException only
      // after every child check has passed.
      return new ScrollHeaderBinding((NestedScrollView) rootView, layout, header, logo,
          primaryButton, subHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
