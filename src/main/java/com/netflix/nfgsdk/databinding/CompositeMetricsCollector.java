/*
 * Wraps an already-inflated ConstraintLayout and resolves its consent checkbox, divider and text
 * children into fields, so callers reach them without repeated id lookups. bind is the only way to
 * build an instance: it either returns an object with every child filled in or throws an exception
 * naming the first child it could not find.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class CompositeMetricsCollector {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialCheckBox consentCheckbox;

  /**
   * Looked up and required like the other children, but kept private with no accessor here.
   */
  @NonNull private View consentDivider;

  @NonNull public final NetflixTextView consentText;

  private CompositeMetricsCollector(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox consentCheckbox, @NonNull View consentDivider,
      @NonNull NetflixTextView consentText) {
    this.rootView = rootView;
    this.consentCheckbox = consentCheckbox;
    this.consentDivider = consentDivider;
    this.consentText = consentText;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositeMetricsCollector bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the view that was missing; of checkbox, divider and text, the first one absent in that order
    // is the one reported.
    missingId: {
      id = R.id.consent_checkbox;
      MaterialCheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.consent_divider;
      View consentDivider = ViewBindings.findChildViewById(rootView, id);
      if (consentDivider == null) {
        break missingId;
      }

      id = R.id.consent_text;
      NetflixTextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      return new CompositeMetricsCollector((ConstraintLayout) rootView, consentCheckbox,
          consentDivider, consentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
