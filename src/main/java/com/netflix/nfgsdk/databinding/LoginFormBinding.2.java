/*
 * Holds typed references to a login form screen whose root is a FrameLayout. bind finds each child
 * through getLatestDiff.diff by id, and it throws a NullPointerException naming the first id that
 * yields null. All three fields are required. The login form is held as a
 * CompositeMetricsCollectorBuilder built from the found view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginFormBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CompositeMetricsCollectorBuilder loginForm;

  @NonNull
  public final LinearLayout statusGroup;

  @NonNull
  public final NetflixTextView statusMessage;

  private LoginFormBinding(@NonNull FrameLayout rootView,
      @NonNull CompositeMetricsCollectorBuilder loginForm,
      @NonNull LinearLayout statusGroup, @NonNull NetflixTextView statusMessage) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.statusGroup = statusGroup;
    this.statusMessage = statusMessage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order login_form, login_status_group, login_status_message, which decides
   * which id the error names.
   */
  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.login_form;
      // Fetched as a plain View first because the field type is built from the view rather than
      // cast from it.
      View loginFormView = getLatestDiff.diff(rootView, id);
      if (loginFormView == null) {
        break missingId;
      }
      // Reached only with a non-null view, since the null check above breaks out first.
      CompositeMetricsCollectorBuilder loginForm = CompositeMetricsCollectorBuilder.getMetric(loginFormView);

      id = R.id.login_status_group;
      LinearLayout statusGroup = (LinearLayout) getLatestDiff.diff(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      NetflixTextView statusMessage = (NetflixTextView) getLatestDiff.diff(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeeded.
      return new LoginFormBinding((FrameLayout) rootView, loginForm, statusGroup, statusMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
