/*
 * Inflates the handle entry screen, with a NestedScrollView as the root, and binds its toolbar,
 * title and description, handle input field and counter, helper text, suggestion and creation
 * buttons, learn-more button and progress indicators. inflate looks up each view in a fixed order.
 * A missing required view breaks out to a single error path that names its id, while
 * handle_creation_button_container and loading_view may be absent and leave their fields null. The
 * returned object therefore has non-null values in every field except those two, and the root is
 * also kept as scrollView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class IdentityFragmentBinding {

  /**
   * Same object as scrollView; both come from casting the inflated root.
   */
  @NonNull private final NestedScrollView rootView;

  @NonNull public final NetflixTextButton handleCreationButton;

  /**
   * Nullable and private: inflate does not fail when this container is absent.
   */
  @Nullable private FrameLayout handleCreationButtonContainer;

  @NonNull public final NetflixTextView handleDesc;

  @NonNull public final LinearLayout handleEntryContainer;

  @NonNull public final NetflixTextView handleHelperText;

  /**
   * Private, yet required: inflate throws if the helper text container is missing.
   */
  @NonNull private LinearLayout handleHelperTextContainer;

  @NonNull private NetflixImageView handleImage;

  @NonNull public final TextInputEditText handleInputField;

  @NonNull public final NetflixTextView handleTextCounter;

  @NonNull public final TextInputLayout handleTextInputLayout;

  @NonNull public final NetflixTextView handleTitle;

  @NonNull public final Toolbar handleToolbar;

  @NonNull public final NetflixTextButton learnMoreButton;

  @NonNull public final ProgressBar loadingIndicator;

  /**
   * May be null; loadingIndicator is the required progress bar, and this one is optional in the
   * layout.
   */
  @Nullable public final ProgressBar loadingView;

  /**
   * The inflated root itself, not the result of a child lookup.
   */
  @NonNull private NestedScrollView scrollView;

  @NonNull public final AppCompatImageButton suggestHandleButton;

  /**
   * Called only from inflate; it copies references without checking them.
   */
  private IdentityFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextButton handleCreationButton,
      @Nullable FrameLayout handleCreationButtonContainer, @NonNull NetflixTextView handleDesc,
      @NonNull LinearLayout handleEntryContainer, @NonNull NetflixTextView handleHelperText,
      @NonNull LinearLayout handleHelperTextContainer, @NonNull NetflixImageView handleImage,
      @NonNull TextInputEditText handleInputField, @NonNull NetflixTextView handleTextCounter,
      @NonNull TextInputLayout handleTextInputLayout, @NonNull NetflixTextView handleTitle,
      @NonNull Toolbar handleToolbar, @NonNull NetflixTextButton learnMoreButton,
      @NonNull ProgressBar loadingIndicator, @Nullable ProgressBar loadingView,
      @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageButton suggestHandleButton) {
    this.rootView = rootView;
    this.handleCreationButton = handleCreationButton;
    this.handleCreationButtonContainer = handleCreationButtonContainer;
    this.handleDesc = handleDesc;
    this.handleEntryContainer = handleEntryContainer;
    this.handleHelperText = handleHelperText;
    this.handleHelperTextContainer = handleHelperTextContainer;
    this.handleImage = handleImage;
    this.handleInputField = handleInputField;
    this.handleTextCounter = handleTextCounter;
    this.handleTextInputLayout = handleTextInputLayout;
    this.handleTitle = handleTitle;
    this.handleToolbar = handleToolbar;
    this.learnMoreButton = learnMoreButton;
    this.loadingIndicator = loadingIndicator;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.suggestHandleButton = suggestHandleButton;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, if non-null, only shapes the root's layout parameters; the
    // caller attaches getRoot itself.
    View root = inflater.inflate(R.layout.identity_fragment, parent, false);
    int id;
    // Required lookups assign id before searching, so after a break id names the view that was not
    // found. For example, a missing handle_desc is the one reported even if later views are also
    // absent.
    missingId: {
      id = R.id.handle_creation_button;
      NetflixTextButton handleCreationButton = ViewBindings.findChildViewById(root, id);
      if (handleCreationButton == null) {
        break missingId;
      }

      // Looked up with the constant directly rather than through id, and never checked, so a
      // missing container leaves the field null and never appears in the error message.
      FrameLayout handleCreationButtonContainer;
      handleCreationButtonContainer = ViewBindings.findChildViewById(root, R.id.handle_creation_button_container);

      id = R.id.handle_desc;
      NetflixTextView handleDesc = ViewBindings.findChildViewById(root, id);
      if (handleDesc == null) {
        break missingId;
      }

      id = R.id.handle_entry_container;
      LinearLayout handleEntryContainer = ViewBindings.findChildViewById(root, id);
      if (handleEntryContainer == null) {
        break missingId;
      }

      id = R.id.handle_helper_text;
      NetflixTextView handleHelperText = ViewBindings.findChildViewById(root, id);
      if (handleHelperText == null) {
        break missingId;
      }

      id = R.id.handle_helper_text_container;
      LinearLayout handleHelperTextContainer = ViewBindings.findChildViewById(root, id);
      if (handleHelperTextContainer == null) {
        break missingId;
      }

      id = R.id.handle_image;
      NetflixImageView handleImage = ViewBindings.findChildViewById(root, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.handle_input_field;
      TextInputEditText handleInputField = ViewBindings.findChildViewById(root, id);
      if (handleInputField == null) {
        break missingId;
      }

      id = R.id.handle_text_counter;
      NetflixTextView handleTextCounter = ViewBindings.findChildViewById(root, id);
      if (handleTextCounter == null) {
        break missingId;
      }

      id = R.id.handle_text_input_layout;
      TextInputLayout handleTextInputLayout = ViewBindings.findChildViewById(root, id);
      if (handleTextInputLayout == null) {
        break missingId;
      }

      id = R.id.handle_title;
      NetflixTextView handleTitle = ViewBindings.findChildViewById(root, id);
      if (handleTitle == null) {
        break missingId;
      }

      id = R.id.handle_toolbar;
      Toolbar handleToolbar = ViewBindings.findChildViewById(root, id);
      if (handleToolbar == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      NetflixTextButton learnMoreButton = ViewBindings.findChildViewById(root, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(root, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Optional like the container above; a null result is passed through unchanged.
      ProgressBar loadingView;
      loadingView = ViewBindings.findChildViewById(root, R.id.loading_view);

      // The cast comes after loading_indicator is found and before suggest_handle_button is
      // checked, so a root of another type throws ClassCastException at this point.
      NestedScrollView scrollView = (NestedScrollView) root;

      id = R.id.suggest_handle_button;
      AppCompatImageButton suggestHandleButton = ViewBindings.findChildViewById(root, id);
      if (suggestHandleButton == null) {
        break missingId;
      }

      // Arguments must match the constructor's order. Adjacent parameters of the same type, such
      // as loadingIndicator and loadingView, would still compile if swapped.
      return new IdentityFragmentBinding((NestedScrollView) root, handleCreationButton,
          handleCreationButtonContainer, handleDesc, handleEntryContainer, handleHelperText,
          handleHelperTextContainer, handleImage, handleInputField, handleTextCounter,
          handleTextInputLayout, handleTitle, handleToolbar, learnMoreButton, loadingIndicator,
          loadingView, scrollView, suggestHandleButton);
    }
    // Reached only by a break; getResourceName converts the failing id to its full resource name
    // for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
