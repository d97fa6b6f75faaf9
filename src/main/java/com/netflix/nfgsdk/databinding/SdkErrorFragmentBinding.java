/*
 * View binding for the SDK error screen. bind looks up the title, the message and both buttons
 * under the root, in that order. It builds the binding only when all four exist, so the public
 * fields are never null afterwards.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** Binding of the SDK's error screen (layout sdk_error_fragment). */
public final class SdkErrorFragmentBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final NetflixTextView errorTitle;

  @NonNull public final NetflixTextView errorMessage;

  @NonNull public final NetflixTextButton errorPrimaryButton;

  @NonNull public final NetflixTextButton errorSecondaryButton;

  private SdkErrorFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixTextView errorTitle,
      @NonNull NetflixTextView errorMessage, @NonNull NetflixTextButton errorPrimaryButton,
      @NonNull NetflixTextButton errorSecondaryButton) {
    this.rootView = rootView;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.errorPrimaryButton = errorPrimaryButton;
    this.errorSecondaryButton = errorSecondaryButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkErrorFragmentBinding bind(@NonNull View root) {
    int id;
    // A lookup that finds nothing breaks out of this labeled block with id still naming that view,
    // so the exception reports the first missing view. When all lookups succeed, the method
    // returns from inside the block.
    missingId: {
      id = R.id.error_title;
      // The result is cast to the assigned type, so a view of another class under this id fails
      // with ClassCastException.
      NetflixTextView errorTitle = ViewBindings.findChildViewById(root, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_message;
      NetflixTextView errorMessage = ViewBindings.findChildViewById(root, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_primary_button;
      NetflixTextButton errorPrimaryButton = ViewBindings.findChildViewById(root, id);
      if (errorPrimaryButton == null) {
        break missingId;
      }

      id = R.id.error_secondary_button;
      NetflixTextButton errorSecondaryButton = ViewBindings.findChildViewById(root, id);
      if (errorSecondaryButton == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new SdkErrorFragmentBinding((ConstraintLayout) root, errorTitle, errorMessage,
          errorPrimaryButton, errorSecondaryButton);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
