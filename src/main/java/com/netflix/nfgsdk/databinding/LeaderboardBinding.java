/*
 * Holds typed references to a leaderboard card whose root is a NestedScrollView. bind requires
 * four text views and throws a NullPointerException naming the first missing id. The subtitle is
 * optional and kept as null when absent. Only the title is exposed publicly; the other views are
 * held in private fields.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LeaderboardBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private NetflixTextView bronze;

  @NonNull
  private NetflixTextView gold;

  @NonNull
  private NetflixTextView silver;

  @NonNull
  public final NetflixTextView title;

  /**
   * Nullable because bind looks up leaderboard_card_subtitle without requiring it.
   */
  @Nullable
  private NetflixTextView subtitle;

  private LeaderboardBinding(@NonNull NestedScrollView rootView, @NonNull NetflixTextView bronze,
      @NonNull NetflixTextView gold, @NonNull NetflixTextView silver,
      @NonNull NetflixTextView title, @Nullable NetflixTextView subtitle) {
    this.rootView = rootView;
    this.bronze = bronze;
    this.gold = gold;
    this.silver = silver;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookup order is bronze, gold, silver, then title, which decides which id the error names when
   * several are missing.
   */
  @NonNull
  public static LeaderboardBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.example_leaderboard_bronze;
      NetflixTextView bronze = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (bronze == null) {
        break missingId;
      }

      id = R.id.example_leaderboard_gold;
      NetflixTextView gold = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.example_leaderboard_silver;
      NetflixTextView silver = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      // The title field is filled from the view with id handle_education_card_title.
      id = R.id.handle_education_card_title;
      NetflixTextView title = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Optional lookup: id is not updated, so it still refers to the title's id if no error
      // occurs later.
      NetflixTextView subtitle = (NetflixTextView) ViewBindings.findChildViewById(rootView,
          R.id.leaderboard_card_subtitle);

      // Cast of the root to NestedScrollView happens only after all four required views were
      // found.
      return new LeaderboardBinding((NestedScrollView) rootView, bronze, gold, silver, title,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
