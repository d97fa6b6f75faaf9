/*
 * Binds a PIN entry layout under a ConstraintLayout root: an EditText for the PIN, a message text,
 * an error icon, the forgot text and a progress spinner. bind resolves the five ids in order and
 * builds the binding only when all exist. Every child field is public, so callers read and update
 * these views directly.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class PinEntryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the id prefixes: progressSpinner comes from dialog_pin_progress_spinner,
   * forgot from pin_forgot and inputErrorIcon from pin_ic_input_error.
   */
  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final NetflixTextView forgot;

  @NonNull
  public final ImageView inputErrorIcon;

  @NonNull
  public final EditText pinInput;

  @NonNull
  public final NetflixTextView pinMessage;

  private PinEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressSpinner,
      @NonNull NetflixTextView forgot, @NonNull ImageView inputErrorIcon,
      @NonNull EditText pinInput, @NonNull NetflixTextView pinMessage) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.forgot = forgot;
    this.inputErrorIcon = inputErrorIcon;
    this.pinInput = pinInput;
    this.pinMessage = pinMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEntryBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported below.
    int id;
    missingId: {
      // The spinner is looked up first, so a layout missing both it and pin_input reports
      // dialog_pin_progress_spinner.
      id = R.id.dialog_pin_progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.pin_forgot;
      NetflixTextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.pin_ic_input_error;
      ImageView inputErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputErrorIcon == null) {
        break missingId;
      }

      id = R.id.pin_input;
      // Any EditText subclass under pin_input satisfies this assignment, but a view that is not an
      // EditText throws ClassCastException.
      EditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.pin_message;
      NetflixTextView pinMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinMessage == null) {
        break missingId;
      }

      // The root cast happens only after all five children were found, so a wrong root type shows
      // up as ClassCastException rather than the missing-view message.
      return new PinEntryBinding((ConstraintLayout) rootView, progressSpinner, forgot,
          inputErrorIcon, pinInput, pinMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
