/*
 * Holds typed references to a games-catalog card laid out inside a NestedScrollView. bind requires
 * the subtitle and title views and throws a NullPointerException naming the first one missing. The
 * illustration is optional and stored as null when the layout lacks it.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class GamesCatalogBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private NetflixTextView gamesCatalogCardSubtitle;

  @NonNull
  public final NetflixTextView gamesCatalogCardTitle;

  /**
   * Nullable because bind does not require games_illustration to exist.
   */
  @Nullable
  private NetflixImageView gamesIllustration;

  private GamesCatalogBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView gamesCatalogCardSubtitle,
      @NonNull NetflixTextView gamesCatalogCardTitle,
      @Nullable NetflixImageView gamesIllustration) {
    this.rootView = rootView;
    this.gamesCatalogCardSubtitle = gamesCatalogCardSubtitle;
    this.gamesCatalogCardTitle = gamesCatalogCardTitle;
    this.gamesIllustration = gamesIllustration;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Checks subtitle before title, so a layout missing both reports games_catalog_card_subtitle.
   */
  @NonNull
  public static GamesCatalogBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.games_catalog_card_subtitle;
      NetflixTextView gamesCatalogCardSubtitle = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (gamesCatalogCardSubtitle == null) {
        break missingId;
      }

      id = R.id.games_catalog_card_title;
      NetflixTextView gamesCatalogCardTitle = (NetflixTextView) ViewBindings.findChildViewById(rootView, id);
      if (gamesCatalogCardTitle == null) {
        break missingId;
      }

      // No null check: an absent illustration is passed on as null rather than raising the
      // missing-view error.
      NetflixImageView gamesIllustration = (NetflixImageView) ViewBindings.findChildViewById(rootView,
          R.id.games_illustration);

      // The root is cast here, after all required lookups, so a wrong root type surfaces as
      // ClassCastException only when the children were present.
      return new GamesCatalogBinding((NestedScrollView) rootView, gamesCatalogCardSubtitle,
          gamesCatalogCardTitle, gamesIllustration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
