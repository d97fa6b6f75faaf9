/*
 * Holds typed references to a profiles screen whose root is a NestedScrollView containing a
 * ConstraintLayout and a Flow helper. bind requires every child, checking them in order and
 * throwing a NullPointerException naming the first missing id. The root is stored both as rootView
 * and as scrollView. Only the constraint layout and the flow are public.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfilesBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  private NestedScrollView scrollView;

  @NonNull
  public final Flow profilesFlow;

  @NonNull
  private NetflixTextView textView2;

  private ProfilesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull NestedScrollView scrollView,
      @NonNull Flow profilesFlow, @NonNull NetflixTextView textView2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
    this.profilesFlow = profilesFlow;
    this.textView2 = textView2;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Returns only when all three children exist; the order constraintLayoutRoot, profilesFlow,
   * textView2 decides which id is reported.
   */
  @NonNull
  public static ProfilesBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the error below with its id.
    int id;
    missingId: {
      // The constraintLayout field is filled from the view whose id is constraintLayoutRoot.
      id = R.id.constraintLayoutRoot;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Cast placed between checks: a wrong root type throws ClassCastException only if
      // constraintLayoutRoot was already found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.profilesFlow;
      Flow profilesFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (profilesFlow == null) {
        break missingId;
      }

      id = R.id.textView2;
      NetflixTextView textView2 = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // scrollView fills both the rootView and scrollView fields with the same root object.
      return new ProfilesBinding(scrollView, constraintLayout, scrollView,
          profilesFlow, textView2);
    }
    // Reached only through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
