/*
 * Wraps a consent layout made of a checkbox and a text view under a ConstraintLayout root. bind
 * looks up both children by id and throws if either is absent. inflate creates the layout without
 * a parent and hands it straight to bind. Callers reach the children through the public final
 * fields and the root through getRoot.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ConsentViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox consentCheckbox;

  @NonNull
  public final NetflixTextView consentText;

  /**
   * Only reachable through bind, so every instance holds non-null views.
   */
  private ConsentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox consentCheckbox, @NonNull NetflixTextView consentText) {
    this.rootView = rootView;
    this.consentCheckbox = consentCheckbox;
    this.consentText = consentText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentViewBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.consent_checkbox;
      MaterialCheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.consent_text;
      NetflixTextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      return new ConsentViewBinding((ConstraintLayout) rootView, consentCheckbox, consentText);
    }
    // Example: if consent_text is absent, id still holds R.id.consent_text when the block breaks,
    // so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConsentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view comes back unattached, so the caller
    // must add getRoot to a hierarchy itself.
    return bind(inflater.inflate(R.layout.consent_view, null, false));
  }
}
