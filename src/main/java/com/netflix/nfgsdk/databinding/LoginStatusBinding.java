/*
 * Binds a FrameLayout holding a status group, a status message and an embedded login form. bind
 * finds the login_form child and passes it to LoginFormBinding.bind, so one call yields typed
 * access to both the status views and every form view. getRoot returns the frame.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginStatusBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginFormBinding loginForm;

  @NonNull
  public final LinearLayout loginStatusGroup;

  @NonNull
  public final NetflixTextView loginStatusMessage;

  /**
   * frame is assigned the same object as rootView, so it is a second reference to the root rather
   * than a separate child.
   */
  @NonNull
  private FrameLayout frame;

  private LoginStatusBinding(@NonNull FrameLayout rootView, @NonNull LoginFormBinding loginForm,
      @NonNull LinearLayout loginStatusGroup, @NonNull NetflixTextView loginStatusMessage,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.loginStatusGroup = loginStatusGroup;
    this.loginStatusMessage = loginStatusMessage;
    this.frame = frame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginStatusBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.login_form;
      View loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }
      // The nested bind runs before login_status_group is checked. A view missing inside the form
      // therefore throws from LoginFormBinding with that inner id, even when the status views are
      // also absent.
      LoginFormBinding loginFormBinding = LoginFormBinding.bind(loginForm);

      id = R.id.login_status_group;
      LinearLayout loginStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusGroup == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      NetflixTextView loginStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusMessage == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so a root that is not a FrameLayout
      // throws ClassCastException at this point.
      FrameLayout frame = (FrameLayout) rootView;

      return new LoginStatusBinding((FrameLayout) rootView, loginFormBinding, loginStatusGroup,
          loginStatusMessage, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
