/*
 * Binds a dialog layout with a title, a message and primary and secondary action buttons under a
 * ConstraintLayout root. bind resolves the guideline, the two texts and the two buttons by id and
 * takes contentLayout from the root itself. It then passes everything to the private constructor.
 * Only the two text views and two buttons are public. A missing id makes bind throw, so a
 * constructed binding always holds all five looked-up views.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MessageDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * centerGuideline is private with no accessor, yet it is a required lookup, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  private Guideline centerGuideline;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final NetflixTextButton primaryActionButton;

  @NonNull
  private ConstraintLayout contentLayout;

  @NonNull
  public final NetflixTextButton secondaryActionButton;

  @NonNull
  public final TextView titleTextView;

  private MessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView messageTextView,
      @NonNull NetflixTextButton primaryActionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull NetflixTextButton secondaryActionButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.messageTextView = messageTextView;
    this.primaryActionButton = primaryActionButton;
    this.contentLayout = contentLayout;
    this.secondaryActionButton = secondaryActionButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // Resolves each required child view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.primaryActionButton;
      NetflixTextButton primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      // contentLayout is not looked up by id: it is the root cast to ConstraintLayout, so it and
      // rootView are the same object. A root of another type throws ClassCastException here,
      // before secondaryActionButton and titleTextView are even checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.secondaryActionButton;
      NetflixTextButton secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new MessageDialogBinding((ConstraintLayout) rootView, centerGuideline, messageTextView,
          primaryActionButton, contentLayout, secondaryActionButton, titleTextView);
    }
    // Example: if secondaryActionButton is absent, id was last set to R.id.secondaryActionButton,
    // so that entry is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
