/*
 * Holds typed references to the views of a login form whose root is a ConstraintLayout. These are
 * the email and password inputs with their wrapping layouts and inline errors, a country picker,
 * header texts, action, help and privacy buttons, a consents container, a logo and a spacer. The
 * only entry point is bind, which takes a view already inflated elsewhere; LoginStatusBinding
 * passes its nested login_form child here. bind resolves all twenty child ids before calling the
 * private constructor. Any absent id makes bind throw, so a constructed binding never holds a null
 * view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView backButton;

  @NonNull
  public final LinearLayout consents;

  @NonNull
  public final CountryFlagPicker countryPicker;

  @NonNull
  public final LinearLayout emailHolder;

  @NonNull
  public final NetflixTextView emailInlineError;

  @NonNull
  public final NetflixTextView footer;

  @NonNull
  public final NetflixTextView header;

  @NonNull
  public final NetflixTextButton loginActionButton;

  @NonNull
  public final NetflixTextButton loginActionHelp;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputEditText loginPassword;

  /**
   * logo is private and has no getter, so code outside this class cannot reach the logo view
   * through the binding, yet bind still requires it.
   */
  @NonNull
  private ImageView logo;

  @NonNull
  public final LinearLayout passwordHolder;

  @NonNull
  public final NetflixTextView passwordInlineError;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final NetflixTextButton privacy;

  @NonNull
  public final NetflixTextButton showPassword;

  @NonNull
  public final NetflixTextView subHeader;

  /**
   * Like logo, topSpacer is private with no accessor, but bind still throws when the layout lacks
   * top_spacer.
   */
  @NonNull
  private Space topSpacer;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  /**
   * The argument order follows the order of lookups in bind. Swapping two parameters of the same
   * type, such as loginEmail and loginPassword or the two TextInputLayouts, would compile and
   * silently cross the references.
   */
  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView backButton,
      @NonNull LinearLayout consents, @NonNull CountryFlagPicker countryPicker,
      @NonNull LinearLayout emailHolder, @NonNull NetflixTextView emailInlineError,
      @NonNull NetflixTextView footer, @NonNull NetflixTextView header,
      @NonNull NetflixTextButton loginActionButton, @NonNull NetflixTextButton loginActionHelp,
      @NonNull TextInputEditText loginEmail, @NonNull TextInputEditText loginPassword,
      @NonNull ImageView logo, @NonNull LinearLayout passwordHolder,
      @NonNull NetflixTextView passwordInlineError, @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull NetflixTextButton privacy, @NonNull NetflixTextButton showPassword,
      @NonNull NetflixTextView subHeader, @NonNull Space topSpacer,
      @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.consents = consents;
    this.countryPicker = countryPicker;
    this.emailHolder = emailHolder;
    this.emailInlineError = emailInlineError;
    this.footer = footer;
    this.header = header;
    this.loginActionButton = loginActionButton;
    this.loginActionHelp = loginActionHelp;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.logo = logo;
    this.passwordHolder = passwordHolder;
    this.passwordInlineError = passwordInlineError;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.privacy = privacy;
    this.showPassword = showPassword;
    this.subHeader = subHeader;
    this.topSpacer = topSpacer;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind does not inflate anything, so rootView must already be the form's root. The cast to
   * ConstraintLayout at the end throws ClassCastException if it is another layout type.
   */
  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing, the
      // alphabetically first one is reported. For example, with footer and logo both absent, the
      // block breaks at footer.
      id = R.id.back_button;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment rather than yielding null.
      NetflixImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.consents;
      LinearLayout consents = ViewBindings.findChildViewById(rootView, id);
      if (consents == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryFlagPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.email_holder;
      LinearLayout emailHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.email_inline_error;
      NetflixTextView emailInlineError = ViewBindings.findChildViewById(rootView, id);
      if (emailInlineError == null) {
        break missingId;
      }

      id = R.id.footer;
      NetflixTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The id is login_action_btn while the field is loginActionButton, so renaming the id in the
      // layout requires changing this line too.
      id = R.id.login_action_btn;
      NetflixTextButton loginActionButton = ViewBindings.findChildViewById(rootView, id);
      if (loginActionButton == null) {
        break missingId;
      }

      id = R.id.login_action_help;
      NetflixTextButton loginActionHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginActionHelp == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_holder;
      LinearLayout passwordHolder = ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.password_inline_error;
      NetflixTextView passwordInlineError = ViewBindings.findChildViewById(rootView, id);
      if (passwordInlineError == null) {
        break missingId;
      }

      // The TextInputLayout wrappers are looked up separately from the edit texts inside them, so
      // the layout must give both the wrapper and the inner field their own ids.
      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      NetflixTextButton privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.show_password;
      NetflixTextButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root cast happens here, so a wrong root
      // type surfaces only once every child id was found.
      return new LoginFormBinding((ConstraintLayout) rootView, backButton, consents, countryPicker,
          emailHolder, emailInlineError, footer, header, loginActionButton, loginActionHelp,
          loginEmail, loginPassword, logo, passwordHolder, passwordInlineError,
          passwordTextInputLayout, privacy, showPassword, subHeader, topSpacer,
          usernameTextInputLayout);
    }
    // id holds the last id assigned before the break, which is the missing one. getResourceName
    // turns it into a package:id/entry string, ending in id/privacy when privacy is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers such as LoginStatusBinding.bind see
    // the failure at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
