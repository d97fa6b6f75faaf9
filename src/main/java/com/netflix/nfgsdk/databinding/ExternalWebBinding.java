/*
 * Inflates the external web layout and binds its web view, view flipper, toolbar and centered
 * logo, returning the LinearLayout root. That same root serves both as rootView and as
 * externalWebRoot. Construction succeeds only when all four child views are found; otherwise the
 * first missing one is named in a NullPointerException.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class ExternalWebBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * Private with no accessor, but inflate still fails if this view is missing.
   */
  @NonNull private ImageView centeredLogo;

  @NonNull public final LinearLayout externalWebRoot;

  @NonNull public final WebView externalWebView;

  @NonNull public final SafeViewFlipper flipper;

  @NonNull public final Toolbar webToolbar;

  private ExternalWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView centeredLogo,
      @NonNull LinearLayout externalWebRoot, @NonNull WebView externalWebView,
      @NonNull SafeViewFlipper flipper, @NonNull Toolbar webToolbar) {
    this.rootView = rootView;
    this.centeredLogo = centeredLogo;
    this.externalWebRoot = externalWebRoot;
    this.externalWebView = externalWebView;
    this.flipper = flipper;
    this.webToolbar = webToolbar;
  }

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no parent from which to build layout parameters for
    // the root, and the result is not attached anywhere; the caller adds getRoot to a container.
    View root = inflater.inflate(R.layout.external_web, null, false);
    int id;
    missingId: {
      id = R.id.centered_logo;
      ImageView centeredLogo = ViewBindings.findChildViewById(root, id);
      if (centeredLogo == null) {
        break missingId;
      }

      // The cast runs once centered_logo is found and before the remaining lookups, so a
      // non-LinearLayout top element throws ClassCastException even if later views are also
      // missing.
      LinearLayout externalWebRoot = (LinearLayout) root;

      id = R.id.externalWebView;
      WebView externalWebView = ViewBindings.findChildViewById(root, id);
      if (externalWebView == null) {
        break missingId;
      }

      id = R.id.flipper;
      SafeViewFlipper flipper = ViewBindings.findChildViewById(root, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      Toolbar webToolbar = ViewBindings.findChildViewById(root, id);
      if (webToolbar == null) {
        break missingId;
      }

      return new ExternalWebBinding((LinearLayout) root, centeredLogo, externalWebRoot,
          externalWebView, flipper, webToolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
