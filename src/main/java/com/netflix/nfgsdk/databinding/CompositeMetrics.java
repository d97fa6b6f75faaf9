/*
 * View binding for a layout whose root is a lone TextView. The static factory casts the given view
 * and wraps it, and getRoot hands it back.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binds the achievement list title (layout achievement_card_list_title, a lone TextView), as
 * included by the achievements screen under the ids list_title_locked and list_title_unlocked.
 */
public final class CompositeMetrics {
  @NonNull
  private final TextView rootView;

  private CompositeMetrics(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /** Binds an included list title; the view is its root TextView. */
  @NonNull
  public static CompositeMetrics CompositeMetrics(@NonNull View rootView) {
    // A root that is not a TextView fails this cast with ClassCastException.
    return new CompositeMetrics((TextView) rootView);
  }
}
