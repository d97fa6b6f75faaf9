/*
 * Binds a login screen: bind takes an already-inflated ConstraintLayout root and collects its back
 * button, country picker, email and password inputs with their inline errors, action buttons,
 * trial section, reCAPTCHA disclaimer and logo into fields. Lookups run in a fixed order, and each
 * required one is checked at once, so the first missing view stops construction with an exception
 * that names it. Two views, guideline and krakenLoginTrialSidebar, are optional and may be null in
 * the result. Every other field is non-null once bind returns, and the root is held twice, as
 * rootLayout and loginRootLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class CompositeMetricsCollectorBuilder {

  /**
   * Holds the root passed to bind, cast to ConstraintLayout; loginRootLayout refers to the same
   * object.
   */
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final NetflixImageView backButton;

  @NonNull public final CountryFlagPicker countryPicker;

  @NonNull public final LinearLayout emailHolder;

  @NonNull public final NetflixTextView emailInlineError;

  /**
   * Null when the layout in use has no guideline view; bind accepts that instead of failing, so
   * callers must check before use.
   */
  @Nullable public final Guideline guideline;

  /**
   * Optional like guideline: it is null if the inflated layout has no such group, so check it
   * before use.
   */
  @Nullable public final Group krakenLoginTrialSidebar;

  @NonNull public final NetflixTextButton loginActionButton;

  @NonNull public final NetflixTextButton loginActionForgotPass;

  @NonNull public final NetflixTextButton loginActionHelp;

  @NonNull public final TextInputEditText loginEmail;

  @NonNull public final TextInputEditText loginPassword;

  /**
   * Not a separate child: it is the root view itself, cast in bind, and kept private with no
   * accessor.
   */
  @NonNull private ConstraintLayout loginRootLayout;

  @NonNull public final NetflixTextView loginTrialDescription;

  @NonNull public final View loginTrialDivider;

  /**
   * Private, but bind still fails if no logo view exists.
   */
  @NonNull private ImageView logo;

  @NonNull public final LinearLayout passwordHolder;

  @NonNull public final NetflixTextView passwordInlineError;

  @NonNull public final TextInputLayout passwordTextInputLayout;

  @NonNull public final RecaptchaDisclaimer recaptchaDisclaimer;

  @NonNull public final NetflixTextButton recaptchaDisclaimerCta;

  @NonNull public final NetflixTextButton registerActionButton;

  @NonNull public final NetflixTextButton showPassword;

  @NonNull public final TextInputLayout usernameTextInputLayout;

  /**
   * Only bind calls this, and it stores references without checks, so the non-null guarantees rest
   * entirely on bind's lookups.
   */
  private CompositeMetricsCollectorBuilder(@NonNull ConstraintLayout rootLayout,
      @NonNull NetflixImageView backButton, @NonNull CountryFlagPicker countryPicker,
      @NonNull LinearLayout emailHolder, @NonNull NetflixTextView emailInlineError,
      @Nullable Guideline guideline, @Nullable Group krakenLoginTrialSidebar,
      @NonNull NetflixTextButton loginActionButton,
      @NonNull NetflixTextButton loginActionForgotPass,
      @NonNull NetflixTextButton loginActionHelp, @NonNull TextInputEditText loginEmail,
      @NonNull TextInputEditText loginPassword, @NonNull ConstraintLayout loginRootLayout,
      @NonNull NetflixTextView loginTrialDescription, @NonNull View loginTrialDivider,
      @NonNull ImageView logo, @NonNull LinearLayout passwordHolder,
      @NonNull NetflixTextView passwordInlineError,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull RecaptchaDisclaimer recaptchaDisclaimer,
      @NonNull NetflixTextButton recaptchaDisclaimerCta,
      @NonNull NetflixTextButton registerActionButton, @NonNull NetflixTextButton showPassword,
      @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.countryPicker = countryPicker;
    this.emailHolder = emailHolder;
    this.emailInlineError = emailInlineError;
    this.guideline = guideline;
    this.krakenLoginTrialSidebar = krakenLoginTrialSidebar;
    this.loginActionButton = loginActionButton;
    this.loginActionForgotPass = loginActionForgotPass;
    this.loginActionHelp = loginActionHelp;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.loginRootLayout = loginRootLayout;
    this.loginTrialDescription = loginTrialDescription;
    this.loginTrialDivider = loginTrialDivider;
    this.logo = logo;
    this.passwordHolder = passwordHolder;
    this.passwordInlineError = passwordInlineError;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.recaptchaDisclaimer = recaptchaDisclaimer;
    this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
    this.registerActionButton = registerActionButton;
    this.showPassword = showPassword;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @NonNull
  public static CompositeMetricsCollectorBuilder bind(@NonNull View rootView) {
    int id;
    // Every required lookup writes id before searching, so breaking out leaves id set to the
    // missing view. For example, if email_holder is absent, back_button and country_picker are
    // found, the third check breaks, and the message names email_holder.
    missingId: {
      id = R.id.back_button;
      NetflixImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      // No null check, so a missing guideline is allowed. Assigning id here does no harm, because
      // the next required lookup overwrites it before any break can happen.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      // Also optional; passed to the constructor as possibly null.
      id = R.id.krakenLoginTrialSidebar;
      Group krakenLoginTrialSidebar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.login_action_btn;
      NetflixTextButton loginActionButton = ViewBindings.findChildViewById(rootView, id);
      if (loginActionButton == null) {
        break missingId;
      }

      id = R.id.login_action_forgot_pass;
      NetflixTextButton loginActionForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (loginActionForgotPass == null) {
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

      // The root doubles as this field. The cast runs here, so a root of another type fails with
      // ClassCastException as soon as the required views before it have been found.
      ConstraintLayout loginRootLayout = (ConstraintLayout) rootView;

      id = R.id.login_trial_description;
      NetflixTextView loginTrialDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginTrialDescription == null) {
        break missingId;
      }

      id = R.id.login_trial_divider;
      View loginTrialDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginTrialDivider == null) {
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

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer;
      RecaptchaDisclaimer recaptchaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaDisclaimer == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer_cta;
      NetflixTextButton recaptchaDisclaimerCta = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaDisclaimerCta == null) {
        break missingId;
      }

      id = R.id.register_action_btn;
      NetflixTextButton registerActionButton = ViewBindings.findChildViewById(rootView, id);
      if (registerActionButton == null) {
        break missingId;
      }

      id = R.id.show_password;
      NetflixTextButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // Reached only when every required view was found. The argument order must match the
      // constructor's parameter list exactly, because neighbours such as the three login action
      // buttons share a type and a swap would still compile.
      return new CompositeMetricsCollectorBuilder((ConstraintLayout) rootView, backButton,
          countryPicker, emailHolder, emailInlineError, guideline, krakenLoginTrialSidebar,
          loginActionButton, loginActionForgotPass, loginActionHelp, loginEmail, loginPassword,
          loginRootLayout, loginTrialDescription, loginTrialDivider, logo, passwordHolder,
          passwordInlineError, passwordTextInputLayout, recaptchaDisclaimer, recaptchaDisclaimerCta,
          registerActionButton, showPassword, usernameTextInputLayout);
    }
    // Turns the last id tried into its resource name for the message; this is reached only through
    // a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
