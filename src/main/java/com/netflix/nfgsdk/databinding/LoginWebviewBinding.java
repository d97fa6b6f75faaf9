/*
 * Inflates the login webview layout and binds its close button, view flipper and WebView in one
 * step. There is no public bind, so inflate is the only way to obtain an instance. It performs the
 * lookups itself against the freshly inflated root, which must be a RelativeLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class LoginWebviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetflixImageView closeButton;

  @NonNull
  public final SafeViewFlipper flipper;

  @NonNull
  public final WebView webView;

  private LoginWebviewBinding(@NonNull RelativeLayout rootView, @NonNull NetflixImageView closeButton,
      @NonNull SafeViewFlipper flipper, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flipper = flipper;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot to a window or
    // container itself.
    View root = inflater.inflate(R.layout.login_webview, null, false);
    // Resolves each required child view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.closeButton;
      NetflixImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flipper;
      SafeViewFlipper flipper = ViewBindings.findChildViewById(root, id);
      if (flipper == null) {
        break missingId;
      }

      // The WebView id login_webview has the same name as the layout resource but is a separate id
      // resource; the field is webView.
      id = R.id.login_webview;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LoginWebviewBinding((RelativeLayout) root, closeButton, flipper, webView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
